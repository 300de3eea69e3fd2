/*
 * Finishes a booking search for the car list view model. A success pops back to and including the
 * car list route, passing a CarListResult with the response, model id, pickup and dropoff as the
 * navigation result. An error may register the returned fleets with the session manager, pops the
 * same route when its action is RESET, and shows the error title and message. Both branches end by
 * clearing uiState.
 */
package app.carlist.flow

import app.navigation.PopBackStackUpTo
import app.navigation.NavigationResultItem
import app.rental.AvailableBookingResponse
import app.ui.util.ErrorDialogs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

internal class BookingResponseHandler(
    private val viewModel: CarListViewModel,
    private val modelId: Int, private val pickupLocation: String, private val dropoffLocation: String) {

    suspend fun run(response: AvailableBookingResponse) {
        when (response) {
            is AvailableBookingResponseSuccess -> {
                // The result carries the chosen model's id.
                val rideIndex = modelId
                viewModel.navigator.navigate(
                    PopBackStackUpTo(
                        "carListRoute/{argumentPlaceholder}",
                        true,
                        NavigationResultItem(
                            "CarListNavigationResult", null,
                            CarListResult(response, rideIndex, pickupLocation, dropoffLocation)),
                        true))
                delay(100L)
            }
            is AvailableBookingResponseError -> {
                // A null rentalFleets skips this step; otherwise the fleet goes to ensureFleet
                // along with the first preferences value emitted.
                response.rentalFleets?.let { fleet ->
                    viewModel.sessionManager.ensureFleet(fleet, viewModel.sessionProvider.appPreferences.first())
                }
                if (response.action == "RESET") viewModel.navigator.navigate(PopBackStackUpTo(
                    "carListRoute/{argumentPlaceholder}", true))
                ErrorDialogs.showError(viewModel.navigator, response.messageTitle, response.message)
            }
        }
        viewModel.uiState.value = Pair(null, null)
    }
}
