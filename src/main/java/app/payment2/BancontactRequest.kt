package app.payment2

import app.dispatch.DependencyBundle
import payment2.PaymentRepository

suspend fun DependencyBundle.bancontactRequest(price: Long): Any? {
    // "BANCONTACT" is the method key sent to the repository with the price.
    return (this.first as PaymentRepository).methodPaymentIntents(price, "BANCONTACT")
}
