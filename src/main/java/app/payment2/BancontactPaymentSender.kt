package app.payment2

import app.auth.AuthRepository
import app.core2.PaymentGateway
import app.dispatch.DependencyBundle
import app.payment.action.ConfirmPaymentEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import le.R1_2
import le.i1_2
import le.t1_2
import tormevan.rider.data.payment.PaymentIntentResponse
import tormevan.rider.data.user.User

suspend fun bancontactPaymentSender(bancontactSuccess: Ref.BooleanRef, dependencies: DependencyBundle, paymentGateway: PaymentGateway, response: PaymentIntentResponse) {
    // The flag is set before the user lookup and the send. It stays true even if either of them
    // suspends forever or throws.
    bancontactSuccess.element = true
    // This waits for the first non-null current user. It never completes if no user is ever set.
    val user = (dependencies.second as AuthRepository).currentUser.filterNotNull().first() as User
    val billingDetails = i1_2(user.email, user.name, user.phone, 1)
    // The Bancontact params carry no method-specific data, only billing details, unlike the iDEAL
    // params.
    val params = fi.a_2.m(R1_2(t1_2.Bancontact, null, null, null, null, billingDetails, null, null, 409598), response.clientSecret)
    (paymentGateway.events as Channel<Any>).send(ConfirmPaymentEvent(params))
}
