package app.deletecorporateaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import corporatesettings.CorporateSettingsViewModel

/** Content of the deleteRenlaLorRoute dialog: the question whether to delete the corporate account. */
object DeleteRenlaLorContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        DeleteRenlaLorDialog()
    }
}

/** The delete question: delete runs the request (a spinner while it runs), cancel closes it. */
@Composable
fun DeleteRenlaLorDialog(viewModel: CorporateSettingsViewModel = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = viewModel::onDismiss,
        title = resolveString(strings, "corporate.account.delete.title"),
        message = resolveString(strings, "corporate.account.delete.description"),
        dismissText = resolveString(strings, "prompt_cancel"),
        confirmText = resolveString(strings, "corporate.account.delete.submit"),
        onConfirmClick = viewModel::onDeleteClick,
        onDismissClick = viewModel::onDismiss,
        icon = "🗑️",
        isLoading = loading,
    )
}
