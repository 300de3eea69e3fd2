package app.payments

class PaymentSyncCoroutine(
    private val owner: ScreenDependencies
) : suspend () -> Unit {
    /** The compiled form: the trailing continuation is null. */
    constructor(owner: ScreenDependencies, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /**
     * Delegates to the navigator's sync; no payment state is passed in.
     */
    override suspend fun invoke() {
        owner.navigator.onUnauthorized()
    }
}
