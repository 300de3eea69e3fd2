package backenddialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.navigation.NavigationResultItem
import tormevan.app.ui.screens.backenddialog.BackendDialogArgs
import tormevan.rider.data.DialogButton
import app.navigation.getUi

/**
 * The dialog that shows a message and buttons sent by the server. Every button closes the
 * dialog; a button's action, when it has one, goes back to the screen below as the dialog's
 * result under "backendDialogResult".
 */
class BackendDialogViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The route argument: URL-encoded JSON; the dialog can't open without it. */
    val args: BackendDialogArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The confirm button. */
    fun onConfirm(button: DialogButton) {
        close(button.action)
    }

    /** The dismiss and secondary buttons (null where the slot is unused). */
    fun onDismiss(button: DialogButton?) {
        close(button?.action)
    }

    private fun close(action: String?) {
        navigator.navigate(PopBackStackUpTo(
            route = "backendDialogRoute/{argumentPlaceholder}",
            inclusive = true,
            result = action?.let { NavigationResultItem("backendDialogResult", null, it) }
        ))
    }
}
