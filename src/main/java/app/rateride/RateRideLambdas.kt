package app.rateride

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavigationUtils
import app.navigation.routes.RouteUtils

// The transitions of the rate ride, questionnaire, reaction test and profile destinations;
// caseIndex selects which body runs.
class RateRideLambdas(val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (caseIndex) {
            // profileRoute: slides up on entering and down on leaving; the web view that it
            // opens comes in from the side, so the profile slides out to the start and back in
            // from the end.
            4 -> NavigationUtils.slideIn(scope, 2)
            5 -> if (RouteUtils.matches(scope.targetState.destination, "webViewRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideOut(scope, 4)
            } else {
                null
            }
            6 -> if (RouteUtils.matches(scope.initialState.destination, "webViewRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideIn(scope, 5)
            } else {
                null
            }
            7 -> NavigationUtils.slideOut(scope, 3)
            // questionnaireRoute: enter and pop exit.
            13 -> NavigationUtils.slideIn(scope, 2)
            14 -> NavigationUtils.slideOut(scope, 3)
            // rateRideRoute: slides up on entering and down on leaving; the damage report that
            // it opens comes in from the side.
            16 -> NavigationUtils.slideIn(scope, 2)
            17 -> if (RouteUtils.matches(scope.targetState.destination, "reportDamageRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideOut(scope, 4)
            } else {
                null
            }
            18 -> if (RouteUtils.matches(scope.initialState.destination, "reportDamageRoute/{argumentPlaceholder}")) {
                NavigationUtils.slideIn(scope, 5)
            } else {
                null
            }
            19 -> NavigationUtils.slideOut(scope, 3)
            // reactionTestRoute: enter.
            29 -> NavigationUtils.slideIn(scope, 2)
            else -> throw IllegalArgumentException("No transition $caseIndex")
        }
    }
}
