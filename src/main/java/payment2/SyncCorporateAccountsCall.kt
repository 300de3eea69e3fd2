/*
 * Its single step delegates to the store's onUnauthorized, with no request of its own.
 */
package payment2

class SyncCorporateAccountsCall(private val repository: PaymentRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.store.onUnauthorized()
    }
}
