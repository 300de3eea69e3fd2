/*
 * Holds the payment-methods screen state: the listed options, the current selection and the edit
 * flags.
 */
package payment

import app.ride.ActionRunner
import app.flow4.PaymentMethodChange
import ui.PaymentFlow

data class State(
    val paymentMethods: List<DisplayablePaymentMethod>,
    val currentSelection: PaymentMethodChange?,
    val isEditing: Boolean,
    val canEdit: Boolean
) {
    /**
     * Hands PaymentFlow an ActionRunner over the params, the negation of isProcessing, and then
     * canEdit and isEditing.
     */
    fun createFlow(strings: PaymentScreenParams): PaymentFlow =
        PaymentFlow(
            ActionRunner(strings),
            !strings.isProcessing,
            canEdit,
            isEditing
        )
}
