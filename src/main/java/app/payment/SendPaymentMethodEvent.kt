/*
 * Sends a PaymentMethodEvent built from the add method's amount into the event tracker's channel,
 * run by its caller inside a coroutine.
 */
package app.payment

import payment.action.PaymentMethodEvent
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.payment.AddPaymentMethod

class SendPaymentMethodEvent(private val viewModel: PaymentMethodViewModel, private val method: AddPaymentMethod) {
    suspend operator fun invoke(CoScope: CoroutineScope) {
        viewModel.eventTracker.channel.send(PaymentMethodEvent(method.amount))
    }
}
