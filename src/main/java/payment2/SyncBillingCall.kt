/*
 * Invoking it calls the repository store's onUnauthorized; no API request is made.
 */
package payment2

class SyncBillingCall(private val repository: PaymentRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
