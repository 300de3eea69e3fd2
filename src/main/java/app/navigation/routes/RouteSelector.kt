package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the navigation graph's ride history details (0), corporate accounts (6 to 9),
 * ride history list (10 to 13) and share promo code (27, 28) destinations; the mode is the number
 * that the graph builds it with. An exit keys on the screen navigated to, an enter on the screen
 * come back from; null leaves the host's default transition.
 */
class RouteSelector(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            0 -> NavigationUtils.slideOut(scope, 5)
            6 -> NavigationUtils.slideIn(scope, 4)
            // Only toward, and back from, the corporate account the screens slide sideways.
            7 -> if (RouteUtils.matches(scope.targetState.destination, "renlaLorRoute/{argumentPlaceholder}")) NavigationUtils.slideOut(scope, 4) else null
            8 -> if (RouteUtils.matches(scope.initialState.destination, "renlaLorRoute/{argumentPlaceholder}")) NavigationUtils.slideIn(scope, 5) else null
            9 -> NavigationUtils.slideOut(scope, 5)
            10 -> NavigationUtils.slideIn(scope, 2)
            // The same rule for a ride's details.
            11 -> if (RouteUtils.matches(scope.targetState.destination, "rideHistoryDetailsRoute/{argumentPlaceholder}")) NavigationUtils.slideOut(scope, 4) else null
            12 -> if (RouteUtils.matches(scope.initialState.destination, "rideHistoryDetailsRoute/{argumentPlaceholder}")) NavigationUtils.slideIn(scope, 5) else null
            13 -> NavigationUtils.slideOut(scope, 3)
            27 -> NavigationUtils.slideIn(scope, 2)
            28 -> NavigationUtils.slideOut(scope, 3)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }
}
