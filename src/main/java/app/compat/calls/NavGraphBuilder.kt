@file:JvmName("NavGraphBuilder")

package app.compat.calls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as libraryComposable
import androidx.navigation.compose.dialog as libraryDialog

// Forwarders to androidx.navigation.compose.NavGraphBuilderKt.

/**
 * composable(route, arguments, deepLinks, enterTransition, exitTransition, popEnterTransition,
 * popExitTransition, sizeTransform, content) in its `$default` form for the compiled callers,
 * whose argument list leaves out deepLinks and sizeTransform (always their defaults) while the
 * mask counts the library's parameters: arguments 1, enterTransition 3, exitTransition 4,
 * popEnterTransition 5, popExitTransition 6. As in the library, masked arguments are empty and
 * masked transitions are none, the pop transitions then following enter and exit.
 */
fun composable(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    enterTransition: Function1<*, *>?,
    exitTransition: Function1<*, *>?,
    popEnterTransition: Function1<*, *>?,
    popExitTransition: Function1<*, *>?,
    content: Function4<*, *, *, *, *>,
    mask: Int,
) {
    val enter = if (mask and (1 shl 3) != 0) null else enterTransition.asEnter()
    val exit = if (mask and (1 shl 4) != 0) null else exitTransition.asExit()
    builder.libraryComposable(
        route = route,
        arguments = if (mask and (1 shl 1) != 0 || arguments == null) emptyList() else arguments,
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = if (mask and (1 shl 5) != 0) enter else popEnterTransition.asEnter(),
        popExitTransition = if (mask and (1 shl 6) != 0) exit else popExitTransition.asExit(),
        content = content.asContent(),
    )
}

/**
 * composable(route, arguments, content) in its `$default` form for the compiled callers that
 * leave out the deep links and every transition (no transitions of its own): a masked (bit 1) or
 * null argument list is empty.
 */
fun composable(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    content: Function4<*, *, *, *, *>,
    mask: Int,
) {
    builder.libraryComposable(
        route = route,
        arguments = if (mask and (1 shl 1) != 0 || arguments == null) emptyList() else arguments,
        content = content.asContent(),
    )
}

/**
 * dialog(route, arguments, deepLinks, dialogProperties, content) for the compiled callers that
 * pass only the route and the content: no arguments or deep links and the default dialog
 * properties.
 */
fun dialog(
    builder: NavGraphBuilder,
    route: String,
    content: Function3<*, *, *, *>,
) {
    builder.libraryDialog(route = route, content = content.asComposable<@Composable (NavBackStackEntry) -> Unit>())
}

// The compiled callers pass their lambda holders, which the JVM types only by arity: a transition
// is a Function1 on the transition scope, a destination's content a Function4 on the animated
// content scope, the entry, the composer and the changed flags.

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>?.asEnter() =
    this as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>?.asExit() =
    this as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?

private fun Function4<*, *, *, *, *>.asContent() =
    asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
