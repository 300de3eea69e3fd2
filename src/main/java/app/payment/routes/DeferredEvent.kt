package app.payment.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavigationUtils
import app.navigation.routes.RouteUtils

/**
 * Transitions of the navigation graph's subscriptions (10 to 13) and subscriptions FAQ (24, 25)
 * destinations; the mode is the number that the graph builds it with. An exit keys on the screen
 * navigated to, an enter on the screen come back from; null leaves the host's default transition.
 */
class DeferredEvent(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            10 -> NavigationUtils.slideIn(scope, 2)
            // Only toward, and back from, the FAQ the subscriptions slide sideways.
            11 -> if (RouteUtils.matches(scope.targetState.destination, "subscriptionsFaqRoute")) NavigationUtils.slideOut(scope, 4) else null
            12 -> if (RouteUtils.matches(scope.initialState.destination, "subscriptionsFaqRoute")) NavigationUtils.slideIn(scope, 5) else null
            13 -> NavigationUtils.slideOut(scope, 3)
            24 -> NavigationUtils.slideIn(scope, 4)
            25 -> NavigationUtils.slideOut(scope, 5)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }
}
