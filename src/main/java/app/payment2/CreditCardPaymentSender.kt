/*
 * Marks the flag true, then sends an OpenAddPaymentMethod action with the intent's client secret
 * on the gateway channel, suspending until the channel accepts it.
 */
package app.payment2

import app.core2.PaymentMethodsHolder
import payment.action.OpenAddPaymentMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import tormevan.rider.data.payment.PaymentIntentResponse

suspend fun creditCardPaymentSender(booleanRef: Ref.BooleanRef, paymentGateway: PaymentMethodsHolder, response: PaymentIntentResponse) {
    booleanRef.element = true
    val clientSecret = response.clientSecret
    (paymentGateway.channel as Channel<Any>).send(OpenAddPaymentMethod(clientSecret))
}
