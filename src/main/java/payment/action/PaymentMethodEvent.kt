package payment.action

/**
 * The amount that adding a payment method costs, for the screen's Stripe launcher to take (the
 * Google Pay add method's payment).
 */
data class PaymentMethodEvent(
    val amount: Long
) : PaymentAction()
