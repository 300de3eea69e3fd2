package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.subscription.cancel.CancelSubscriptionDialogAction
import app.subscription.cancel.CancelSubscriptionViewModel
import app.theme2.Palette
import app.ui.components.showAlertDialog
import app.ui.util.resolveString

/**
 * The cancelSubscriptionRoute dialog: asks to confirm cancelling the subscription of the route's
 * arguments. Confirming runs the view model's cancel request (its confirm button spins while the
 * request runs, the confirmed state); keeping the subscription, or dismissing the dialog, pops the
 * route. The route's content passes null, so the view model then comes from the entry's store.
 */
@Composable
fun CancelSubscriptionScreen(viewModel: CancelSubscriptionViewModel?) {
    val viewModel = viewModel ?: hiltViewModel<CancelSubscriptionViewModel>()
    val strings by viewModel.subscriptionService.observe().collectAsState()
    val isConfirmed by viewModel.isConfirmed.collectAsState()
    val onDismiss = remember(viewModel) { CancelSubscriptionDialogAction(14, viewModel) }
    val onConfirm = remember(viewModel) { CancelSubscriptionDialogAction(15, viewModel) }
    val onKeep = remember(viewModel) { CancelSubscriptionDialogAction(16, viewModel) }

    showAlertDialog(
        onDismissRequest = onDismiss,
        title = resolveString(strings, "subscription.cancel.title"),
        message = resolveString(strings, "subscription.cancel.message"),
        dismissText = resolveString(strings, "subscription.cancel.keep"),
        onDismissClick = onKeep,
        confirmText = resolveString(strings, "subscription.cancel.button"),
        onConfirmClick = onConfirm,
        confirmColor = Palette.peach,
        isLoading = isConfirmed,
    )
}
