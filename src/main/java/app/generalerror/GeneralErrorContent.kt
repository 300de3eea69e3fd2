package app.generalerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import errors.ErrorViewModel

/** Content of the generalErrorRoute dialog: the message that something went wrong. */
object GeneralErrorContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        GeneralErrorDialog()
    }
}

/** The general error: its message and one button that closes it. */
@Composable
fun GeneralErrorDialog(viewModel: ErrorViewModel = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    AlertDialog(
        title = resolveString(strings, "general.error.title"),
        text = resolveString(strings, "general.error.message"),
        confirmButton = resolveString(strings, "alert.ok"),
        dismissButton = viewModel::onDismiss,
        onDismissRequest = viewModel::onDismiss,
        icon = "⚠️",
    )
}
