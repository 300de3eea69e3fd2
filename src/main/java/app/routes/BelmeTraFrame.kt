package app.routes

import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.belmetra.BelmeTraArgs

/**
 * The location alert sheet's route (belmeTraRoute on the home graph).
 */
object BelmeTraFrame {
    /** The request that opens the sheet with [args] on top of the current screen. */
    @JvmStatic
    fun buildRoute(args: BelmeTraArgs): NavigateTo =
        navigateToRoute("belmeTraRoute/{argumentPlaceholder}", args, singleTopNavOptions())
}
