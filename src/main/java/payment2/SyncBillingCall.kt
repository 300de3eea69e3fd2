package payment2

class SyncBillingCall(private val repository: PaymentRepository) {
    /**
     * Same store sync as the other Sync calls.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
