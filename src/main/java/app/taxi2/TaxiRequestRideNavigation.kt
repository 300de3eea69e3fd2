package app.taxi2

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.core.IdVerificationNavigation
import app.core.ScreenRoutes
import app.ui.components.DriverSearchNavigator
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs

/**
 * The ride request screen's navigation (kind 23 of the merged app.payment.auth.MultiActionCallback):
 * the calendar and comment sheets and the looking-for-a-driver screen on the taxi flow's
 * [navController]; a ride booked for later goes back to the taxi home; the questionnaire and the
 * identity check open on the app's [appNavController].
 */
class TaxiRequestRideNavigation(
    private val navController: NavController,
    private val appNavController: NavController,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (event) {
            is OpenCalendar -> navController.navigate(
                routeOf("taxiCalendarRoute/{argumentPlaceholder}", Moshi.Builder().build().adapter(TaxiCalendarArgs::class.java).toJson(TaxiCalendarArgs(event.showAsap))),
                navOptions { launchSingleTop = true },
            )
            is OpenAddComment -> navController.navigate(
                routeOf("taxiAddComment/{argumentPlaceholder}", Moshi.Builder().build().adapter(TaxiAddCommentArgs::class.java).toJson(TaxiAddCommentArgs(event.comment, event.maxLength))),
                navOptions { launchSingleTop = true },
            )
            // Back to the taxi home, which stays on the stack.
            is ScheduledRideConfirmed -> navController.popBackStack("taxiMainRoute", false)
            is LookingDriver -> DriverSearchNavigator.navigate(navController, event.args)
            is QuestionnaireArgs -> ScreenRoutes.navigateToQuestionnaire(appNavController, event)
            is IdVerificationRequiredArgs -> IdVerificationNavigation.navigateToIdVerificationRequired(appNavController, event)
        }
    }

    /**
     * The route with its JSON argument: percent and plus are escaped before URL encoding, so they
     * survive the decoding on the destination side.
     */
    private fun routeOf(route: String, json: String): String =
        route.replace("{argumentPlaceholder}", URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"))
}
