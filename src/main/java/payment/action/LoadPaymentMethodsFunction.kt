/*
 * Fetches payment methods for the client secret through the holder's repository.
 */
package payment.action

import app.core2.PaymentMethodsHolder

suspend fun PaymentMethodsHolder.loadPaymentMethods(clientSecret: String) =
    repository.fetchPaymentMethods(clientSecret)
