package app.cydezo

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavigationUtils
import app.navigation.routes.RouteUtils

/**
 * The enter and exit transitions of the navigation graph's home, start-ride, end-ride photo and
 * fleet routes, under the kinds that SwitchFunction1 gives them; [kind] selects the transition.
 * A null answer leaves the navigation host's default transition in place.
 */
class RouteTransitions(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Leaving for the rate-ride screen shows no exit animation.
        0 -> if (RouteUtils.matches(scope(p1).targetState.destination, "rateRideRoute/{argumentPlaceholder}")) ExitTransition.None else null

        // Coming back from the rate-ride screen shows no enter animation.
        1 -> if (RouteUtils.matches(scope(p1).initialState.destination, "rateRideRoute/{argumentPlaceholder}")) EnterTransition.None else null

        2 -> NavigationUtils.slideOut(scope(p1), 3)

        10 -> NavigationUtils.slideIn(scope(p1), 2)

        11 -> NavigationUtils.slideOut(scope(p1), 3)

        // The home screen stays without an exit animation under the screens that open over it,
        // unless the screen being left asked for the horizontal slide.
        14 -> {
            val scope = scope(p1)
            if (scope.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") != true &&
                overHome(scope.targetState)
            ) ExitTransition.None else null
        }

        // Counterpart of 14: coming back from one of those screens shows no enter animation.
        15 -> {
            val scope = scope(p1)
            if (scope.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") != true &&
                overHome(scope.initialState)
            ) EnterTransition.None else null
        }

        16 -> Unit

        17 -> NavigationUtils.slideIn(scope(p1), 2)

        // Leaving for support, wallet, payment method or the reaction test shows no exit
        // animation.
        18 -> if (toPaymentOrSupport(scope(p1).targetState)) ExitTransition.None else null

        // Same four routes as 18, coming back from them.
        19 -> if (toPaymentOrSupport(scope(p1).initialState)) EnterTransition.None else null

        20 -> NavigationUtils.slideOut(scope(p1), 3)

        else -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun scope(p1: Any?) = p1 as AnimatedContentTransitionScope<NavBackStackEntry>

    private fun overHome(entry: NavBackStackEntry): Boolean = homeOverlays.any { RouteUtils.matches(entry.destination, it) }

    private fun toPaymentOrSupport(entry: NavBackStackEntry): Boolean =
        paymentAndSupport.any { RouteUtils.matches(entry.destination, it) }

    private companion object {
        /** The screens that open over the home screen. */
        val homeOverlays = listOf(
            "scanCodeRoute/{argumentPlaceholder}", "sharePromoCodeRoute",
            "selectFleetRoute/{argumentPlaceholder}",
            "supportRoute/{argumentPlaceholder}", "profileRoute",
            "tutorialRoute/{argumentPlaceholder}",
            "subscriptionsRoute/{argumentPlaceholder}",
            "rideHistoryListRoute/{argumentPlaceholder}",
            "walletRoute/{argumentPlaceholder}",
            "startRideRoute/{argumentPlaceholder}",
            "rateRideRoute/{argumentPlaceholder}",
            "paymentMethodRoute/{argumentPlaceholder}",
            "endRideRoute/{argumentPlaceholder}", "loyaltyRoute",
            "taxiDriverInfoRoute/{argumentPlaceholder}",
            "taxiWhereToGoRoute/{argumentPlaceholder}",
            "vehiclePricingV2Route/{argumentPlaceholder}",
            "reportDamageRoute/{argumentPlaceholder}",
            "calendarRoute/{argumentPlaceholder}",
            "rentSelectLocationRoute/{argumentPlaceholder}",
            "carListRoute/{argumentPlaceholder}",
            "reactionTestRoute/{argumentPlaceholder}",
            "questionnaireRoute/{argumentPlaceholder}",
            "rentalUpcomingBookingsRoute",
        )

        val paymentAndSupport = listOf(
            "supportRoute/{argumentPlaceholder}",
            "walletRoute/{argumentPlaceholder}",
            "paymentMethodRoute/{argumentPlaceholder}",
            "reactionTestRoute/{argumentPlaceholder}",
        )
    }
}
