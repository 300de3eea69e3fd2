/*
 * Each invocation just runs the repository store's onUnauthorized and returns Unit.
 */
package payment2

class SyncPaymentMethodsCall(private val repository: PaymentRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
