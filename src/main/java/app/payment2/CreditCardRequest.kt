package app.payment2

import app.core2.PaymentMethodsHolder
import payment2.PaymentRepository

suspend fun PaymentMethodsHolder.creditCardRequest(price: Long): Any? {
    // "CREDIT_CARD" is the method key sent to the repository.
    return (this.first as PaymentRepository).methodPaymentIntents(price, "CREDIT_CARD")
}
