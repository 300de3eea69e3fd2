package app.canceltaxibooking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.theme2.Palette
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import ridecancel.RideCancelViewModel

/** Content of the cancelTaxiBookingRoute dialog: the alert that cancels a scheduled taxi ride. */
object CancelTaxiBookingContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        CancelTaxiBookingDialog()
    }
}

/**
 * The cancel question. The dismiss button shows the "close.button" text and the confirm button
 * "prompt_cancel", because confirming here cancels the ride; a spinner shows while it runs.
 */
@Composable
fun CancelTaxiBookingDialog(viewModel: RideCancelViewModel = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = viewModel::onDismissRequest,
        title = resolveString(strings, "taxi.scheduled.ride.cancel.dialog.title"),
        message = resolveString(strings, "taxi.scheduled.ride.cancel.dialog.message"),
        dismissText = resolveString(strings, "close.button"),
        confirmText = resolveString(strings, "prompt_cancel"),
        onConfirmClick = viewModel::onPositiveButtonClick,
        onDismissClick = viewModel::onDismissRequest,
        icon = "⚠️",
        confirmColor = Palette.amber,
        isLoading = isLoading,
    )
}
