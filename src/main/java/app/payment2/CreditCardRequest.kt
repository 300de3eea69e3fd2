/*
 * Requests a CREDIT_CARD payment intent for the price from the session's repository.
 */
package app.payment2

import core.PaymentSessionHandler

suspend fun PaymentSessionHandler.creditCardRequest(price: Long): Any? {
    return this.paymentRepository.methodPaymentIntents(price, "CREDIT_CARD")
}
