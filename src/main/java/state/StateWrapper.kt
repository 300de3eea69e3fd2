package state

import app.core.apiErrorDestination
import app.navigation.NavigationController
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * Gives a view model's helpers the app's navigator; the DI creates one per view model. Its
 * dialogs open on the navigation graph as the other error dialogs do (apiErrorRoute).
 */
class StateWrapper(
    @JvmField val navigator: NavigationController,
) {
    /**
     * Opens the error dialog with the server's [message]; [dialogId] (the flow that asked, such
     * as SHARING) is the code that the dialog hands back when it closes.
     */
    fun show(dialogId: String, message: String?) {
        navigator.navigate(apiErrorDestination(DialogArgs(message = message.orEmpty(), errorCode = dialogId)))
    }

    /** Opens the error dialog with [message] for the flow named by [title]. */
    fun showDialog(title: String?, message: String?) {
        navigator.navigate(apiErrorDestination(DialogArgs(message = message.orEmpty(), errorCode = title)))
    }
}
