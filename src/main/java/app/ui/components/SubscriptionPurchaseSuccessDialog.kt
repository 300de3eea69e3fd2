package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.subscription.SubscriptionViewModel
import app.ui.payment.PaymentSuccessDialogKt

/**
 * The dialog shown once a subscription purchase has gone through: the payment success alert of
 * the "subscription" payment type (its text under subscription.payment.success), with a close
 * button; both the button and a dismiss run [onDismiss]. Without a view model the screen's own is
 * used for the texts.
 */
@Composable
fun SubscriptionPurchaseSuccessDialog(viewModel: SubscriptionViewModel?, onDismiss: () -> Unit) {
    val viewModel = viewModel ?: hiltViewModel<SubscriptionViewModel>()
    val strings by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    PaymentSuccessDialogKt.showPaymentSuccess(strings, "subscription", onDismiss, currentComposer, 0)
}
