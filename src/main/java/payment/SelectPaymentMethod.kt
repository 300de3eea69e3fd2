package payment

import components.ViewAction
import app.flow4.PaymentMethodChange

/**
 * Carries the payment method the user picked.
 */
data class SelectPaymentMethod(val paymentMethod: PaymentMethodChange) : ViewAction()
