package app.payment2

import app.core2.PaymentMethodsHolder
import app.dispatch.ConfigSource
import core.PaymentSessionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tormevan.rider.data.payment.PaymentIntentResponse

/**
 * Adds a card that costs [amount]: the server opens a payment intent of it, whose client secret
 * goes to the screen's Stripe launcher on [gateway]; [onComplete] then hears whether it did.
 */
fun PaymentSessionHandler.addCard(scope: CoroutineScope, amount: Long, gateway: PaymentMethodsHolder, onComplete: (Boolean) -> Unit): Job {
    val handedOn = Ref.BooleanRef()
    return sessionScope.launchRequest(
        scope,
        block = { creditCardRequest(amount) as PaymentIntentResponse },
        onSuccess = { creditCardPaymentSender(handedOn, gateway, it) },
        onFinally = BooleanCallback(onComplete, handedOn, 0),
    )
}

/**
 * Adds Bancontact for [amount]: the server opens a payment intent of it, and Stripe's confirmation
 * of it with the rider's billing details goes to the screen's Stripe launcher on [gateway]; a
 * failed request goes to the error router. [onComplete] then hears whether it went on.
 */
fun ConfigSource.addBancontact(scope: CoroutineScope, amount: Long, gateway: PaymentMethodsHolder, onComplete: (Boolean) -> Unit): Job {
    val handedOn = Ref.BooleanRef()
    return sessionScope.launchRequest(
        scope,
        block = { bancontactRequest(amount) as PaymentIntentResponse },
        onSuccess = { bancontactPaymentSender(handedOn, this, gateway, it) },
        onError = { paymentErrorCoroutine(it) },
        onFinally = BooleanCallback(onComplete, handedOn, 1),
    )
}
