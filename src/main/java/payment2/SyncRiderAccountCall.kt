package payment2

class SyncRiderAccountCall(
    private val repository: PaymentRepository,
) {
    /**
     * Same store sync; returns Unit.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
