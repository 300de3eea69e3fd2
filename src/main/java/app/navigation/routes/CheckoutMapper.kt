package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the navigation graph's payment method (modes 21 to 24) and phone confirmation
 * (27, 28) destinations; the mode is the number that the graph builds it with. An exit keys on
 * the screen navigated to, an enter on the screen come back from; null leaves the host's default
 * transition.
 */
class CheckoutMapper(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (mode) {
            // From the map or the start of a ride the screen rises; from elsewhere it slides in.
            21 -> if (isHomeOrStartRide(scope.initialState)) NavigationUtils.slideIn(scope, 2) else NavigationUtils.slideIn(scope, 4)
            22 -> if (isPaymentStep(scope.targetState)) NavigationUtils.slideOut(scope, 4) else null
            23 -> if (isPaymentStep(scope.initialState)) NavigationUtils.slideIn(scope, 5) else null
            24 -> if (isHomeOrStartRide(scope.targetState)) NavigationUtils.slideOut(scope, 3) else NavigationUtils.slideOut(scope, 5)
            27 -> NavigationUtils.slideIn(scope, 4)
            28 -> NavigationUtils.slideOut(scope, 5)
            else -> throw IllegalArgumentException("No transition of mode $mode")
        }
    }

    private fun isHomeOrStartRide(entry: NavBackStackEntry): Boolean =
        RouteUtils.matches(entry.destination, "homeRoute") ||
            RouteUtils.matches(entry.destination, "startRideRoute/{argumentPlaceholder}")

    /** The web payment, corporate account and corporate accounts screens, which slide sideways. */
    private fun isPaymentStep(entry: NavBackStackEntry): Boolean =
        RouteUtils.matches(entry.destination, "webPaymentRoute/{argumentPlaceholder}") ||
            RouteUtils.matches(entry.destination, "renlaLorRoute/{argumentPlaceholder}") ||
            RouteUtils.matches(entry.destination, "corporateAccountsRoute/{argumentPlaceholder}")
}
