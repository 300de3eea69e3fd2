/*
 * Event that asks the screen to open the API error dialog with these options.
 */
package app.dispatch2

import androidx.navigation.NavOptions
import tormevan.core.ui.screens.apierror.DialogArgs

data class NavigateToApiErrorDialog(
    val args: DialogArgs,
    val navOptions: NavOptions,
) : RouteMarker
