package app.ui.util

import app.core.routeWithArgs
import app.navigation.NavigateTo
import app.navigation.NavigationController
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * The error dialog of a request that the server turned down, with the title and message that it
 * sent.
 */
object ErrorDialogs {
    /**
     * Opens the API error dialog with title and message; the dialog's arguments go in the route as
     * URL-encoded JSON.
     */
    @JvmStatic
    fun showError(navController: NavigationController, title: String?, message: String?) {
        navController.navigate(
            NavigateTo(
                routeWithArgs("apiErrorRoute/{argumentPlaceholder}", DialogArgs(title = title, message = message)),
                null,
                null
            )
        )
    }
}
