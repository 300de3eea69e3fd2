/*
 * Sends a PaymentMethodEvent built from the selection's amount into the event tracker's channel;
 * PaymentSelectionHandler launches it for Google Pay.
 */
package app.payment

import app.cards.savecost.SaveCardCostResult
import payment.action.PaymentMethodEvent
import kotlinx.coroutines.CoroutineScope

class SubmitPaymentEvent(private val viewModel: PaymentMethodViewModel, private val selection: SaveCardCostResult) {
    suspend operator fun invoke(CoScope: CoroutineScope) {
        viewModel.eventTracker.channel.send(PaymentMethodEvent(selection.amount))
    }
}
