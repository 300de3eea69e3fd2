package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the navigation graph's alternative registration (modes 0 to 2), support (9 to
 * 12), calendar (16, 17) and add promo code (20 to 23) destinations; the mode is the number that
 * the graph builds it with. An exit keys on the screen navigated to, an enter on the screen come
 * back from; null leaves the host's default transition.
 */
class NavigationFilter(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            0 -> {
                val destination = scope.targetState.destination
                // Toward the scan of the ID the screen leaves without animation.
                if (RouteUtils.matches(destination, "chooseCountryRoute") ||
                    RouteUtils.matches(destination, "webViewRoute/{argumentPlaceholder}")
                ) {
                    NavigationUtils.slideOut(scope, 4)
                } else if (RouteUtils.matches(destination, "scanIdRoute")) {
                    ExitTransition.None
                } else {
                    null
                }
            }
            1 -> {
                val destination = scope.initialState.destination
                if (RouteUtils.matches(destination, "chooseCountryRoute") ||
                    RouteUtils.matches(destination, "webViewRoute/{argumentPlaceholder}")
                ) {
                    NavigationUtils.slideIn(scope, 5)
                } else if (RouteUtils.matches(destination, "scanIdRoute")) {
                    EnterTransition.None
                } else {
                    null
                }
            }
            2 -> NavigationUtils.slideOut(scope, 5)
            9 -> NavigationUtils.slideIn(scope, 2)
            10 -> {
                val destination = scope.targetState.destination
                // Into a tutorial the screen leaves without animation, toward the web view it slides.
                if (RouteUtils.matches(destination, "tutorialRoute/{argumentPlaceholder}")) {
                    ExitTransition.None
                } else if (RouteUtils.matches(destination, "webViewRoute/{argumentPlaceholder}")) {
                    NavigationUtils.slideOut(scope, 4)
                } else {
                    null
                }
            }
            11 -> {
                val destination = scope.initialState.destination
                if (RouteUtils.matches(destination, "tutorialRoute/{argumentPlaceholder}")) {
                    EnterTransition.None
                } else if (RouteUtils.matches(destination, "webViewRoute/{argumentPlaceholder}")) {
                    NavigationUtils.slideIn(scope, 5)
                } else {
                    null
                }
            }
            12 -> NavigationUtils.slideOut(scope, 3)
            16 -> NavigationUtils.slideIn(scope, 2)
            17 -> NavigationUtils.slideOut(scope, 3)
            20 -> NavigationUtils.slideIn(scope, 4)
            // Toward the code scan the screen leaves, and comes back, without animation.
            21 -> if (RouteUtils.matches(scope.targetState.destination, "scanCodeRoute/{argumentPlaceholder}")) ExitTransition.None else null
            22 -> if (RouteUtils.matches(scope.initialState.destination, "scanCodeRoute/{argumentPlaceholder}")) EnterTransition.None else null
            23 -> NavigationUtils.slideOut(scope, 5)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }
}
