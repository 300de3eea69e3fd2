/*
 * Fetches the corporate accounts for one user id by posting it in a body; each invocation makes a
 * new request and keeps no result.
 */
package payment2

import tormevan.rider.data.payment.CorporateAccountsBody
import tormevan.rider.data.payment.CorporateAccountsResponse

class ListCorporateAccountsCall(
    private val repository: PaymentRepository,
    private val userId: String
) : suspend () -> CorporateAccountsResponse {
    override suspend fun invoke(): CorporateAccountsResponse {
        return repository.api.getCorporateAccounts(CorporateAccountsBody(userId))
    }
}
