/*
 * Same shape as SelectPaymentMethod: a view action holding one saved Stripe payment method,
 * aliased PaymentMethodChange.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package payment

import app.ui.payment.ViewAction
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod as PaymentMethodChange

data class UpdatePaymentMethod(val paymentMethod: PaymentMethodChange) : ViewAction()
