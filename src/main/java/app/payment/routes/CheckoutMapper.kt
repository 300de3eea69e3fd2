package app.payment.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavigationUtils
import app.navigation.routes.RouteUtils

/**
 * Transitions of the navigation graph's payment method (21 to 24) and phone confirmation (27, 28)
 * destinations; the mode is the number that the graph builds it with. An enter keys on the screen
 * come from, an exit on the screen navigated to; null leaves the host's default transition.
 */
class CheckoutMapper(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            // Opened from the home or start-ride screen the list slides up, from elsewhere sideways.
            21 -> if (fromRide(scope.initialState)) NavigationUtils.slideIn(scope, 2) else NavigationUtils.slideIn(scope, 4)
            // Toward, and back from, the web payment and the corporate account screens it slides
            // sideways.
            22 -> if (paymentDetails(scope.targetState)) NavigationUtils.slideOut(scope, 4) else null
            23 -> if (paymentDetails(scope.initialState)) NavigationUtils.slideIn(scope, 5) else null
            // Back to the home or start-ride screen it slides down, elsewhere sideways.
            24 -> if (fromRide(scope.targetState)) NavigationUtils.slideOut(scope, 3) else NavigationUtils.slideOut(scope, 5)
            27 -> NavigationUtils.slideIn(scope, 4)
            28 -> NavigationUtils.slideOut(scope, 5)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }

    private fun fromRide(entry: NavBackStackEntry): Boolean =
        RouteUtils.matches(entry.destination, "homeRoute") ||
            RouteUtils.matches(entry.destination, "startRideRoute/{argumentPlaceholder}")

    private fun paymentDetails(entry: NavBackStackEntry): Boolean =
        RouteUtils.matches(entry.destination, "webPaymentRoute/{argumentPlaceholder}") ||
            RouteUtils.matches(entry.destination, "renlaLorRoute/{argumentPlaceholder}") ||
            RouteUtils.matches(entry.destination, "corporateAccountsRoute/{argumentPlaceholder}")
}
