/*
 * Requests a payment intent for the price from the repository, using the BANCONTACT method key.
 */
package app.payment2

import app.dispatch.ConfigSource
import payment2.PaymentRepository

suspend fun ConfigSource.bancontactRequest(price: Long): Any? {
    return (this.paymentRepository as PaymentRepository).methodPaymentIntents(price, "BANCONTACT")
}
