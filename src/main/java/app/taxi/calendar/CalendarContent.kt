package app.taxi.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compat.calls.composing
import app.core.TaxiScheduleUi
import app.core.showCancelDialog
import app.location2.RideScreenState
import app.navigation.NavigationLocals
import app.payment.RouteNavigationHandler
import app.taxi2.TaxiRequestRideViewModel

/**
 * Contents of two routes of the taxi graph (app.location2.TaxiRouteGraphLambda kind 0), on the
 * taxi flow's [parentEntry] (the home entry, which holds the taxi state); [kind] selects the
 * route. Kind 0, the taxiCalendarRoute sheet: the scheduled ride's date and time
 * (TaxiScheduleUi.TaxiScheduleContent) for the ride request under it, closed through the graph's
 * navigation callbacks (RouteNavigationHandler kind 15, CloseTaxiCalendar). Kind 1, the
 * cancelBraveVanRoute dialog: the cancel-ride confirmation, which closes with either answer.
 * The taxi routes read their controller from NavigationLocals.LocalBackStack.
 */
class CalendarContent(
    val parentEntry: NavBackStackEntry,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Called as the route's content with its entry, the composer and the changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        composing(p2 as Composer) { invoke(p1 as NavBackStackEntry) }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val navController = NavigationLocals.LocalBackStack.current as NavController
        when (kind) {
            0 -> {
                val rideScreenState: RideScreenState = hiltViewModel(parentEntry)
                // The ride request that opened the sheet keeps its view model on its own entry.
                val requestEntry = remember(navController) {
                    navController.getBackStackEntry("taxiRequestRideRoute/{argumentPlaceholder}")
                }
                val requestViewModel: TaxiRequestRideViewModel = hiltViewModel(requestEntry)
                val onNavigate = remember(navController) { RouteNavigationHandler(navController, 15) }
                TaxiScheduleUi.TaxiScheduleContent(rideScreenState, onNavigate, null, requestViewModel, currentComposer, 0)
            }
            else -> showCancelDialog({ _: Boolean ->
                navController.popBackStack("cancelBraveVanRoute/{argumentPlaceholder}", true)
            })
        }
    }
}
