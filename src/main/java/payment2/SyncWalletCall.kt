package payment2

class SyncWalletCall(private val repository: PaymentRepository) {
    /**
     * Refreshes the shared store rather than calling the API directly; nothing is returned.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
