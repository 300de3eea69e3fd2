/*
 * Shows the alert that the identity check is still running, as a navigation destination: the
 * content lambda ignores its back stack entry and builds the dialog, whose texts are looked up by
 * key in the repository's strings and whose closing goes through the repository's onDismiss.
 */
package app.idverificationinprogress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import config.ConfigRepository

/** Content of the idVerificationInProgressRoute dialog: the identity check is still running. */
object IdVerificationInProgressContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        IdVerificationInProgressDialog()
    }
}

/** The in-progress notice: its message and one button that closes it. */
@Composable
fun IdVerificationInProgressDialog(viewModel: ConfigRepository = hiltViewModel()) {
    // Collected with the lifecycle, so updates pause while the screen is below STARTED.
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    // The button and the dialog's own dismiss request both call onDismiss.
    AlertDialog(
        title = resolveString(strings, "id.verification.in.progress.title"),
        text = resolveString(strings, "id.verification.in.progress.description"),
        confirmButton = resolveString(strings, "alert.ok"),
        dismissButton = viewModel::onDismiss,
        onDismissRequest = viewModel::onDismiss,
        icon = "⏳",
    )
}
