/*
 * Wraps one account creation as a suspend function: each invocation posts the account id, which
 * may be null, to user/corporate/account.
 */
package payment2

import tormevan.rider.data.payment.RenlaLorBody
import tormevan.rider.data.payment.RenlaLorResponse

class CreateRenlaLorCall(
    private val repository: PaymentRepository,
    private val accountId: Int?
) : suspend () -> RenlaLorResponse {
    override suspend fun invoke(): RenlaLorResponse {
        return repository.api.createRenlaLor(RenlaLorBody(accountId))
    }
}
