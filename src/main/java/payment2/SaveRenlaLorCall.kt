/*
 * Sends an account id, which may be null, with its detail map, name and number to the save
 * endpoint in one body. The body is built only when the call is invoked, so it holds the map as it
 * stands at that moment, in the map's insertion order.
 */
package payment2

import tormevan.rider.data.payment.SaveRenlaLorBody
import tormevan.rider.data.payment.SaveRenlaLorResponse

class SaveRenlaLorCall(
    private val repository: PaymentRepository,
    private val accountId: Int?,
    private val details: LinkedHashMap<String, Any>,
    private val accountName: String,
    private val accountNumber: String
) : suspend () -> SaveRenlaLorResponse {
    override suspend fun invoke(): SaveRenlaLorResponse {
        return repository.api.saveRenlaLor(
            SaveRenlaLorBody(accountId, details, accountName, accountNumber)
        )
    }
}
