package app.generalerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import app.navigation.PopBackStackUpTo
import app.ui.email.ExitSurveyViewModel

/** Content of the generalErrorRoute dialog: the message that something went wrong. */
object GeneralErrorContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        GeneralErrorDialog()
    }
}

/**
 * The general error: its message and one button that closes it, on the view model that the DI
 * keys for it (app.ui.email.ExitSurveyViewModel, which holds only the texts and the navigation).
 */
@Composable
fun GeneralErrorDialog(viewModel: ExitSurveyViewModel = hiltViewModel()) {
    val strings by viewModel.repository.observe().collectAsStateWithLifecycle()
    val onDismiss = { viewModel.navigationController.navigate(PopBackStackUpTo("generalErrorRoute", inclusive = true)) }
    AlertDialog(
        title = resolveString(strings, "general.error.title"),
        text = resolveString(strings, "general.error.message"),
        confirmButton = resolveString(strings, "alert.ok"),
        dismissButton = onDismiss,
        onDismissRequest = onDismiss,
        icon = "⚠️",
    )
}
