/*
 * Action carrying confirm params, which the collector logs after clearing errorState.
 */
package payment.action

import com.stripe.android.model.ConfirmPaymentIntentParams as ConfirmParams

data class ConfirmPaymentIntent(
    val params: ConfirmParams
) : PaymentAction()
