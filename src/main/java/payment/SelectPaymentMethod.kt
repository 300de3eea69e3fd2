/*
 * View action that carries one saved Stripe payment method, imported here under the alias
 * PaymentMethodChange.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package payment

import app.ui.payment.ViewAction
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod as PaymentMethodChange

data class SelectPaymentMethod(val paymentMethod: PaymentMethodChange) : ViewAction()
