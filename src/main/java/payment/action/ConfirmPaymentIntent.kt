package payment.action

import model.ConfirmParams

/**
 * When collected, the error text is cleared and these params are logged.
 */
data class ConfirmPaymentIntent(
    val params: ConfirmParams
) : PaymentAction()
