package app.payment2

import app.auth.AuthRepository
import app.core2.PaymentMethodsHolder
import app.dispatch.ConfigSource
import payment.action.ConfirmPaymentIntent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethod
import tormevan.rider.data.payment.PaymentIntentResponse

suspend fun idealPaymentSender(dependencies: ConfigSource, paymentGateway: PaymentMethodsHolder, bank: String, response: PaymentIntentResponse) {
    // The signed-in user's details go with the payment; this waits until a user is set.
    val user = (dependencies.authRepository as AuthRepository).userFlowReader.filterNotNull().first()
    val billingDetails = PaymentMethod.BillingDetails(null, user.email, user.name, user.phone)
    // The selected bank is carried in Stripe's iDEAL params.
    val ideal = PaymentMethodCreateParams.Ideal(bank)
    val params = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(PaymentMethodCreateParams.create(ideal, billingDetails), response.clientSecret)
    (paymentGateway.channel as Channel<Any>).send(ConfirmPaymentIntent(params))
}
