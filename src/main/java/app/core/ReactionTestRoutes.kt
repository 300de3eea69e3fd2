package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs

/**
 * The request that opens the reaction test before a ride, carrying the start-ride arguments on,
 * for a navigator to carry out.
 */
@JvmOverloads
fun createReactionTestRoute(
    args: ReactionTestArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("reactionTestRoute/{argumentPlaceholder}", args, navOptions)
