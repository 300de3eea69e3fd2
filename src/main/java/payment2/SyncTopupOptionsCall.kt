package payment2

class SyncTopupOptionsCall(
    private val repository: PaymentRepository,
) {
    /**
     * The store does the refresh; the result comes from the store, not from here.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
