/*
 * Forwards a payment error to the config's error router as a network error.
 */
package app.payment2

import core.EventRouter as CallbackDispatcher
import app.dispatch.ConfigSource

suspend fun ConfigSource.paymentErrorCoroutine(error: Throwable) {
    (this.errorRouter as CallbackDispatcher).handleNetworkError(error)
}
