@file:JvmName("NavController")

package app.compat.calls

import androidx.navigation.NavController
import androidx.navigation.NavOptions

// Forwarders to androidx.navigation.NavController.

/**
 * navigate(route, navOptions, navigatorExtras) in its `$default` form for the compiled callers,
 * whose argument list leaves out navigatorExtras (always its default): mask bit 1 is navOptions,
 * bit 2 navigatorExtras; as in the library, a masked argument is null.
 */
fun navigate(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) {
    navController.navigate(route, if (mask and 2 != 0) null else navOptions, null)
}

/**
 * popBackStack(route, inclusive, saveState) for the compiled callers, whose argument list leaves
 * out saveState (always its default, false).
 */
fun popBackStack(navController: NavController, route: String, inclusive: Boolean): Boolean =
    navController.popBackStack(route, inclusive, false)
