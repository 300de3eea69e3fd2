/*
 * Action whose client secret the collector passes to the payment sheet launcher.
 */
package payment.action

data class OpenAddPaymentMethod(
    val paymentIntentClientSecret: String
) : PaymentAction()
