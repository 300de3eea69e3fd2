package app.payment2

import app.core2.CallbackDispatcher
import app.dispatch.DependencyBundle

suspend fun DependencyBundle.paymentErrorCoroutine(error: Throwable) {
    (this.third as CallbackDispatcher).handleNetworkError(error)
}
