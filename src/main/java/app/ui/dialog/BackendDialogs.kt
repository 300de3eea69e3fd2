@file:JvmName("BackendDialogs")

package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.AlertDialog
import backenddialog.BackendDialogViewModel

/**
 * backendDialogRoute's dialog: the server's message with its buttons. MapScreenKt.BackendDialogHost
 * alone (app/ui/payment/MapScreenKt.kt, the home map's file, is still out); it takes the form its
 * Java caller gives, a nullable view model that null resolves from the entry's store.
 */
@Composable
fun BackendDialogHost(viewModel: BackendDialogViewModel?) {
    val viewModel = viewModel ?: hiltViewModel<BackendDialogViewModel>()
    val args = viewModel.args
    // Computed once per composition of this host; changes to args.buttons after the first
    // composition are not picked up.
    val (positive, negative, neutral) = remember {
        val buttons = args.buttons
        // Button order maps by count: one button is the confirm action, two buttons put the second
        // as confirm and the first as the dismiss action, three or more use the first three in
        // order. An empty list falls into the else branch and throws on buttons[0].
        when (buttons.size) {
            1 -> Triple(buttons[0], null, null)
            2 -> Triple(buttons[1], null, buttons[0])
            else -> Triple(buttons[0], buttons[1], buttons[2])
        }
    }

    // Both the dismiss action and the secondary action report through onDismiss, passing whichever
    // button they belong to, which may be null when that slot is unused.
    AlertDialog(
        title = args.content,
        dismissText = neutral?.text,
        onDismiss = { viewModel.onDismiss(neutral) },
        confirmText = positive.text,
        onConfirm = { viewModel.onConfirm(positive) },
        secondaryText = negative?.text,
        onSecondary = { viewModel.onDismiss(negative) }
    )
}
