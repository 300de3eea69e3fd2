/*
 * Each invocation puts a payment method id and a customer id into one body and posts it to the
 * detach endpoint; failures from Retrofit propagate to the caller.
 */
package payment2

import tormevan.rider.data.payment.DeletePaymentMethodBody
import tormevan.rider.data.payment.DeletePaymentMethodResponse

class DeletePaymentMethodCall(
    private val repository: PaymentRepository,
    private val paymentMethodId: String,
    private val customerId: String
) : suspend () -> DeletePaymentMethodResponse {
    override suspend fun invoke(): DeletePaymentMethodResponse {
        return repository.api.detachPaymentMethod(DeletePaymentMethodBody(paymentMethodId, customerId))
    }
}
