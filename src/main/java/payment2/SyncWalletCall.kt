/*
 * Invoking it delegates to the store's onUnauthorized; the API is not called.
 */
package payment2

class SyncWalletCall(private val repository: PaymentRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
