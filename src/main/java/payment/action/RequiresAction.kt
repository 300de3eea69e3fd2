/*
 * Action whose client secret the collector stores in errorState and logs.
 */
package payment.action

data class RequiresAction(
    val clientSecret: String
) : PaymentAction()
