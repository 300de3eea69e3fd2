/*
 * The one step is the store's onUnauthorized call; no request or argument is involved.
 */
package payment2

class SyncStripeStateCall(
    private val repository: PaymentRepository,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
