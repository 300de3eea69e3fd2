/*
 * Requests a user's payment methods, passing the optional limit and the force-refresh flag through
 * unchanged in the body.
 */
package payment2

import tormevan.rider.data.payment.PaymentMethodsBody
import tormevan.rider.data.payment.PaymentMethodsResponse

class ListPaymentMethodsCall(
    private val repository: PaymentRepository,
    private val userId: String,
    private val limit: Long?,
    private val forceRefresh: Boolean,
) : suspend () -> PaymentMethodsResponse {
    /**
     * No default is applied here, so a null limit is sent as it is to the API.
     */
    override suspend fun invoke(): PaymentMethodsResponse =
        repository.api.getPaymentMethods(
            PaymentMethodsBody(
                userId,
                limit,
                forceRefresh,
            )
        )
}
