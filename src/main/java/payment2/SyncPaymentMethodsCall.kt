package payment2

class SyncPaymentMethodsCall(private val repository: PaymentRepository) {
    /**
     * Uses the same store sync as the other Sync calls.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
