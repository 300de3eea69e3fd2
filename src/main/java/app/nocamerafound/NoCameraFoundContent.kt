package app.nocamerafound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import messages.MessageRepository

/** Content of the noCameraFoundRoute dialog: the alert that the device has no usable camera. */
object NoCameraFoundContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        NoCameraFoundAlert()
    }
}

/** The no-camera alert: its message and one button that closes it. */
@Composable
fun NoCameraFoundAlert(viewModel: MessageRepository = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = viewModel::onDismissRequest,
        title = resolveString(strings, "alert.camera.access.title"),
        text = resolveString(strings, "alert.no.camera.description"),
        confirmButton = resolveString(strings, "alert.ok"),
        dismissButton = viewModel::onDismissRequest,
        icon = "⚠️",
    )
}
