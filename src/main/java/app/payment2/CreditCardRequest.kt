package app.payment2

import core.PaymentSessionHandler
import payment2.PaymentRepository

suspend fun PaymentSessionHandler.creditCardRequest(price: Long): Any? {
    // "CREDIT_CARD" is the method key sent to the repository.
    return (this.paymentRepository as PaymentRepository).methodPaymentIntents(price, "CREDIT_CARD")
}
