/*
 * Each call runs the repository store's onUnauthorized and makes no API request.
 */
package payment2

class SyncTopupOptionsCall(
    private val repository: PaymentRepository,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
