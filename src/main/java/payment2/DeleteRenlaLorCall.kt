/*
 * Holds a non-null account id and, each time it is invoked, posts it in a delete body to
 * user/corporate/account/delete.
 */
package payment2

import tormevan.rider.data.payment.DeleteRenlaLorBody
import tormevan.rider.data.payment.DeleteRenlaLorResponse

class DeleteRenlaLorCall(
    private val repository: PaymentRepository,
    private val accountId: Int
) : suspend () -> DeleteRenlaLorResponse {
    override suspend fun invoke(): DeleteRenlaLorResponse {
        return repository.api.deleteRenlaLor(DeleteRenlaLorBody(accountId))
    }
}
