/*
 * Hosts a navigation graph for compiled callers that pass the composer and the changed and default
 * masks as plain arguments. NavHost first resolves each masked or null argument to a fixed
 * default, then calls the library's NavHost inside composing(composer). Two private lambdas supply
 * the default enter and exit transitions.
 */
@file:JvmName("NavHost")

package app.compat.calls

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost as LibraryNavHost

// Forwarders to androidx.navigation.compose.NavHostKt.

/**
 * NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
 * exitTransition, popEnterTransition, popExitTransition, builder) for the compiled callers, whose
 * argument list leaves out popExitTransition (it then follows exitTransition, as in the library)
 * while the default mask counts the library's parameters: modifier 2, contentAlignment 3, route 4,
 * enterTransition 5, exitTransition 6, popEnterTransition 7. A masked transition is the library's
 * default 700 ms fade.
 */
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier?,
    contentAlignment: Alignment?,
    route: String?,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    builder: NavGraphBuilder.() -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Either bit 5 or a null lambda picks the default, so with default = 32 any enterTransition
    // passed is ignored.
    val enter = if (default and (1 shl 5) != 0 || enterTransition == null) DEFAULT_ENTER else enterTransition
    // Resolved once here and then passed as both the exit and the pop exit transition.
    val exit = if (default and (1 shl 6) != 0 || exitTransition == null) DEFAULT_EXIT else exitTransition
    // A masked or null pop enter takes the already resolved enter, so this line must come after
    // that one; default = 32 + 128 gives the default fade-in for both.
    val popEnter = if (default and (1 shl 7) != 0 || popEnterTransition == null) enter else popEnterTransition
    composing(composer) {
        // Bit 4 alone decides the route, and a null route passed without the bit stays null;
        // modifier and alignment fall back to Modifier and TopStart on their bit or on null.
        LibraryNavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
            contentAlignment = if (default and (1 shl 3) != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment,
            route = if (default and (1 shl 4) != 0) null else route,
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = popEnter,
            popExitTransition = exit,
            builder = builder,
        )
    }
}

/**
 * Built once at file level, so every call shares the same lambda instance.
 */
private val DEFAULT_ENTER: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn(animationSpec = tween(700)) }

private val DEFAULT_EXIT: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { fadeOut(animationSpec = tween(700)) }
