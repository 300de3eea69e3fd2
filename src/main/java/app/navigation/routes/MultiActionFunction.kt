package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the navigation graph's reaction test (modes 0, 1), registration (4, 5) and
 * alternative registration (29) destinations; the mode is the number that the graph builds it
 * with. An exit keys on the screen navigated to, an enter on the screen come back from; null
 * leaves the host's default transition.
 */
class MultiActionFunction(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            // Toward the start of a ride the test leaves without animation.
            0 -> if (RouteUtils.matches(scope.targetState.destination, "startRideRoute/{argumentPlaceholder}")) ExitTransition.None else null
            1 -> NavigationUtils.slideOut(scope, 3)
            4 -> {
                val destination = scope.targetState.destination
                if (registrationSteps.any { RouteUtils.matches(destination, it) }) {
                    NavigationUtils.slideOut(scope, 4)
                } else if (RouteUtils.matches(destination, "scanIdRoute")) {
                    ExitTransition.None
                } else {
                    null
                }
            }
            5 -> {
                val destination = scope.initialState.destination
                if (registrationSteps.any { RouteUtils.matches(destination, it) }) {
                    NavigationUtils.slideIn(scope, 5)
                } else if (RouteUtils.matches(destination, "scanIdRoute")) {
                    EnterTransition.None
                } else {
                    null
                }
            }
            29 -> NavigationUtils.slideIn(scope, 4)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }

    private companion object {
        /** The registration's own steps, which slide sideways from the registration screen. */
        val registrationSteps = listOf(
            "phoneConfirmationRoute/{argumentPlaceholder}",
            "chooseCountryRoute",
            "webViewRoute/{argumentPlaceholder}",
            "alternativeRegistration/{argumentPlaceholder}",
        )
    }
}
