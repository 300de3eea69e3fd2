package payment2

class SyncCorporateAccountsCall(private val repository: PaymentRepository) {
    /**
     * Same store sync as the wallet and billing calls.
     */
    suspend operator fun invoke() {
        repository.store.onUnauthorized()
    }
}
