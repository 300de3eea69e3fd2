package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs

/**
 * The request that opens the insufficient funds dialog with the amount due, for a navigator to
 * carry out.
 */
@JvmOverloads
fun createInsufficientFundsRoute(
    args: InsufficientFundsArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("insufficientFundsRoute/{argumentPlaceholder}", args, navOptions)

/**
 * The request that opens the end of ride screen for the ride in args, for a navigator to carry
 * out.
 */
@JvmOverloads
fun createEndRideRoute(
    args: EndRideArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("endRideRoute/{argumentPlaceholder}", args, navOptions)
