package app.payment2

import app.dispatch.ConfigSource
import payment2.PaymentRepository

suspend fun ConfigSource.idealRequest(price: Long): Any? {
    // "IDEAL" is the method key sent to the repository with the price.
    return (this.paymentRepository as PaymentRepository).methodPaymentIntents(price, "IDEAL")
}
