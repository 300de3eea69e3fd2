package app.locationrationale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import flowstore.FlowStore

/** Content of the locationRationaleRoute dialog: why the app asks for the location. */
object LocationRationaleContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        LocationRationaleDialog()
    }
}

/** The rationale: confirming goes on to the permission request, cancel closes it. */
@Composable
fun LocationRationaleDialog(viewModel: FlowStore = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    AlertDialog(
        icon = "📍",
        onDismissRequest = viewModel::onDismiss,
        title = resolveString(strings, "location.rationale.title"),
        text = resolveString(strings, "location.rationale.description"),
        dismissButtonText = resolveString(strings, "prompt_cancel"),
        confirmButtonText = resolveString(strings, "alert.ok"),
        confirmAction = viewModel::onConfirm,
    )
}
