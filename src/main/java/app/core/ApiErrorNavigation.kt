package app.core

import androidx.navigation.NavController
import tormevan.core.ui.screens.apierror.DialogArgs
import app.core.navigateToApiError as openApiError

object ApiErrorNavigation {

    /**
     * Opens the error dialog with the given arguments on top of the current screen: one copy on
     * top, nothing popped.
     */
    @JvmStatic
    fun navigateToApiError(navController: NavController, args: DialogArgs) {
        navController.openApiError(args)
    }

    /**
     * Opens the error dialog with a title and a message of their own; everything else keeps the
     * dialog's defaults.
     */
    @JvmStatic
    fun navigateToApiErrorDialog(navController: NavController, title: String?, message: String?) {
        navigateToApiError(navController, DialogArgs(title = title, message = message))
    }
}
