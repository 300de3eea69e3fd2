/*
 * Invoking this calls repository.store.onUnauthorized; it sends nothing through the API.
 */
package payment2

class SyncRiderAccountCall(
    private val repository: PaymentRepository,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
