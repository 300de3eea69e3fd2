package app.reportdamage

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavigationUtils
import app.navigation.routes.RouteUtils

// The transitions of the damage report, damage photo, code scanner, corporate account and ride
// details destinations; caseIndex selects which body runs.
class ReportDamageLambdas(val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (caseIndex) {
            // reportDamageRoute: exit, pop enter and pop exit; the photo screen that it opens
            // comes in from the side.
            0 -> if (RouteUtils.matches(scope.targetState.destination, "quadeDorRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideOut(scope, 4)
            } else {
                null
            }
            1 -> if (RouteUtils.matches(scope.initialState.destination, "quadeDorRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideIn(scope, 5)
            } else {
                null
            }
            2 -> NavigationUtils.slideOut(scope, 3)
            // quadeDorRoute: in from the end, back out to it.
            4 -> NavigationUtils.slideIn(scope, 4)
            5 -> NavigationUtils.slideOut(scope, 5)
            // scanCodeRoute: enter and pop exit.
            6 -> NavigationUtils.slideIn(scope, 2)
            7 -> NavigationUtils.slideOut(scope, 3)
            // renlaLorRoute: in from the end as the wallet slides out to the start; the corporate
            // accounts that it opens come in from the side in turn.
            17 -> NavigationUtils.slideIn(scope, 4)
            18 -> if (RouteUtils.matches(scope.targetState.destination, "corporateAccountsRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideOut(scope, 4)
            } else {
                null
            }
            19 -> if (RouteUtils.matches(scope.initialState.destination, "corporateAccountsRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideIn(scope, 5)
            } else {
                null
            }
            20 -> NavigationUtils.slideOut(scope, 5)
            // rideHistoryDetailsRoute: enter, as the ride list slides out to the start.
            29 -> NavigationUtils.slideIn(scope, 4)
            else -> throw IllegalArgumentException("No transition $caseIndex")
        }
    }
}
