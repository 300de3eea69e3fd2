package app.payment2

import app.core2.CallbackDispatcher
import app.core2.PaymentMethodsHolder

suspend fun paymentErrorHandler(holder: PaymentMethodsHolder, th: Throwable) {
    (holder.second as CallbackDispatcher).handleNetworkError(th)
}
