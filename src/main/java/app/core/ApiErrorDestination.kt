package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * The request that opens the error dialog with args on top of the current screen, for a
 * navigator to carry out.
 */
fun apiErrorDestination(
    args: DialogArgs,
    navOptions: NavOptions = singleTopNavOptions(),
): NavigateTo = navigateToRoute("apiErrorRoute/{argumentPlaceholder}", args, navOptions)
