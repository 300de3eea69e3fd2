/*
 * Handles an item picked from a selection dialog. It acts only when the pending add action is
 * exactly ADD_IDEAL: it marks that action in progress, requests a payment intent for
 * viewModel.amount, and sends the picked value together with the response.
 */
package app.payment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import ideal.IdealCompletion
import app.payment2.idealPaymentSender
import app.payment2.idealRequest
import tormevan.app.ui.screens.selection.SelectionItem as SelectedItem
import tormevan.rider.data.payment.PaymentIntentResponse

class IdealPaymentHandler(private val viewModel: PaymentMethodViewModel) : suspend (SelectedItem) -> Boolean {
    override suspend fun invoke(selection: SelectedItem): Boolean {
        if (viewModel.getAddPaymentMethodAction() == "ADD_IDEAL") {
            // Changing the action inside a mutable snapshot applies it to observed state as one
            // atomic change.
            Snapshot.withMutableSnapshot {
                viewModel.setAddPaymentMethodAction(PaymentMethodViewModel.withInProgressSuffix(viewModel.getAddPaymentMethodAction()))
            }

            viewModel.p2p.sessionScope.launchRequest(
                viewModel.viewModelScope,
                block = { viewModel.p2p.idealRequest(viewModel.amount) as PaymentIntentResponse },
                onSuccess = { idealPaymentSender(viewModel.p2p, viewModel.eventTracker, selection.value, it) },
                onError = IdealCompletion(AddMethodCallback(viewModel, 1), null)
            )
        }
        // Returns true whether or not a request was launched.
        return true
    }
}
