package payment2

class SyncStripeStateCall(
    private val repository: PaymentRepository,
) {
    /**
     * Same store sync; no Stripe-specific logic here.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
