/*
 * Passes a throwable to the session scope's error handler, to be handled as a network error.
 */
package app.payment2

import core.EventRouter as CallbackDispatcher
import app.core2.PaymentMethodsHolder

suspend fun paymentErrorHandler(holder: PaymentMethodsHolder, th: Throwable) {
    (holder.sessionScope.errorHandler as CallbackDispatcher).handleNetworkError(th)
}
