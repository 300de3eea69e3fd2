/*
 * Each invocation sends a payment method id and a customer id to user/payment/methods/default and
 * returns the parsed response; errors from the request propagate to the caller.
 */
package payment2

import tormevan.rider.data.payment.SetPaymentMethodAsSelectedBody
import tormevan.rider.data.payment.SetPaymentMethodAsSelectedResponse

class SetDefaultPaymentMethodCall(
    private val repository: PaymentRepository,
    private val paymentMethodId: String,
    private val customerId: String
) : suspend () -> SetPaymentMethodAsSelectedResponse {
    override suspend fun invoke(): SetPaymentMethodAsSelectedResponse {
        return repository.api.setDefaultPaymentMethod(
            SetPaymentMethodAsSelectedBody(paymentMethodId, customerId)
        )
    }
}
