package app.webpayment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import app.navigation.routes.NavigationUtils

// The web view's transitions and the navigation options of the damage report opened from the
// more vehicle actions sheet; caseIndex selects which body runs.
class WebPaymentLambdas(val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (caseIndex) {
            5 -> {
                val builder = obj as NavOptionsBuilder
                builder.launchSingleTop = true
                // The sheet that opened the damage report closes with it, so Back returns to the
                // screen below the sheet.
                builder.popUpTo("moreVehicleActionsRoute/{argumentPlaceholder}") { inclusive = true }
                Unit
            }
            // webViewRoute: in from the end as the screen below slides out to the start, and
            // back out to the end.
            9 -> NavigationUtils.slideIn(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 4)
            10 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 5)
            else -> throw IllegalArgumentException("No lambda $caseIndex")
        }
    }
}
