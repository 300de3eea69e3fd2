package app.mandatoryupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import faq.FaqRepository

/** Content of the mandatoryUpdateRoute dialog: the app must be updated before it can be used. */
object MandatoryUpdateContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        MandatoryUpdateDialog()
    }
}

/**
 * The update notice: its message and one button that opens the update details' link. It stays
 * open, as the app can't be used until it is updated.
 */
@Composable
fun MandatoryUpdateDialog(viewModel: FaqRepository = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    val uriHandler = LocalUriHandler.current
    val link = viewModel.args.updateDetails
    AlertDialog(
        onDismissRequest = {},
        confirmButton = resolveString(strings, "mandatory.update.submit"),
        onConfirm = { if (!link.isNullOrBlank()) uriHandler.openUri(link) },
        title = resolveString(strings, "mandatory.update.title"),
        text = resolveString(strings, "mandatory.update.description"),
    )
}
