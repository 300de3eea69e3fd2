package app.payments

class PaymentSyncCoroutine(
    private val owner: ScreenDependencies
) {
    /**
     * Delegates to the navigator's sync; no payment state is passed in.
     */
    suspend operator fun invoke() {
        owner.navigator.onUnauthorized()
    }
}
