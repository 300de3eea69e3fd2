package payment

import components.ViewAction
import app.flow4.PaymentMethodChange

/**
 * Carries the payment method to apply as an update.
 */
data class UpdatePaymentMethod(val paymentMethod: PaymentMethodChange) : ViewAction()
