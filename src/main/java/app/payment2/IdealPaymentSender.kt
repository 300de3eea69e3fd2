package app.payment2

import app.auth.AuthRepository
import app.core2.PaymentGateway
import app.dispatch.DependencyBundle
import app.payment.action.ConfirmPaymentEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import le.J1_2
import le.R1_2
import le.i1_2
import le.t1_2
import tormevan.rider.data.payment.PaymentIntentResponse
import tormevan.rider.data.user.User

suspend fun idealPaymentSender(dependencies: DependencyBundle, paymentGateway: PaymentGateway, bank: String, response: PaymentIntentResponse) {
    // The user comes from the bundle's third slot and must not be null before continuing.
    val user = (dependencies.third as AuthRepository).currentUser.filterNotNull().first() as User
    val billingDetails = i1_2(user.email, user.name, user.phone, 1)
    // The selected bank is carried in J1_2, which fills the third params slot.
    val ideal = J1_2(bank)
    val params = fi.a_2.m(R1_2(t1_2.Ideal, null, ideal, null, null, billingDetails, null, null, 409594), response.clientSecret)
    (paymentGateway.events as Channel<Any>).send(ConfirmPaymentEvent(params))
}
