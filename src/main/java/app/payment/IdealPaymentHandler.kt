package app.payment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import ideal.IdealCompletion
import app.payment2.IdealPaymentSender
import app.payment2.IdealRequest
import selection.SelectedItem

class IdealPaymentHandler(private val viewModel: PaymentMethodViewModel) {
    suspend operator fun invoke(selection: SelectedItem): Boolean {
        // Acts only while the action is exactly ADD_IDEAL; once the in-progress suffix is added,
        // later selections no longer match, so signup starts once.
        if (viewModel.getAddPaymentMethodAction() == "ADD_IDEAL") {
            Snapshot.withMutableSnapshot {
                viewModel.setAddPaymentMethodAction(PaymentMethodViewModel.withInProgressSuffix(viewModel.getAddPaymentMethodAction()))
            }

            // Uses the amount stored before navigation and the value of the chosen item.
            viewModel.p2p.p2pSignup.execute(
                viewModel.viewModelScope,
                request = IdealRequest(viewModel.p2p, viewModel.amount, null),
                onSuccess = IdealPaymentSender(viewModel.p2p, viewModel.eventTracker, selection.value, null),
                onComplete = IdealCompletion(IdealCallback(viewModel, 1), null)
            )
        }
        return true
    }
}
