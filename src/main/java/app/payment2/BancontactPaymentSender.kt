/*
 * Confirms a Bancontact payment intent. It sets the passed flag, waits for the first signed-in
 * user, builds Stripe Bancontact params from that user's billing details and the intent's client
 * secret, and sends them as a ConfirmPaymentIntent action on the gateway's channel for a consumer
 * to handle.
 */
package app.payment2

import app.auth.AuthRepository
import app.core2.PaymentMethodsHolder
import app.dispatch.ConfigSource
import payment.action.ConfirmPaymentIntent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.ConfirmPaymentIntentParams
import tormevan.rider.data.payment.PaymentIntentResponse

suspend fun bancontactPaymentSender(bancontactSuccess: Ref.BooleanRef, dependencies: ConfigSource, paymentGateway: PaymentMethodsHolder, response: PaymentIntentResponse) {
    // The flag is set before any suspension, so it is true even if the user wait or the send never
    // finishes.
    bancontactSuccess.element = true
    val user = (dependencies.authRepository as AuthRepository).userFlowReader.filterNotNull().first()
    val billingDetails = PaymentMethod.BillingDetails(null, user.email, user.name, user.phone)
    val params = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(PaymentMethodCreateParams.createBancontact(billingDetails), response.clientSecret)
    (paymentGateway.channel as Channel<Any>).send(ConfirmPaymentIntent(params))
}
