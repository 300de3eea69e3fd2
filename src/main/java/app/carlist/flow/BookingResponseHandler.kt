package app.carlist.flow

import app.navigation.NavigationHelper
import app.navigation.NavigationRequest
import app.navigation.NavigationResultItem
import app.rental.AvailableBookingResponse
import app.ui.components.ChatRepositoryHelper
import kotlinx.coroutines.delay
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

internal class BookingResponseHandler(
    private val viewModel: CarListViewModel,
    private val selectedIndex: Int?, private val pickupLocation: String?, private val dropoffLocation: String?) {

    suspend fun run(response: AvailableBookingResponse) {
        when (response) {
            is AvailableBookingResponseSuccess -> {
                // An explicit selection wins over the index carried in the screen arguments.
                val rideIndex = selectedIndex ?: viewModel.carListArgs.availableCarsResponse
                viewModel.navigator.navigate(
                    NavigationRequest(
                        "carListRoute/{argumentPlaceholder}",
                        true,
                        NavigationResultItem(
                            "CarListNavigationResult", null,
                            BookingSelection(response, rideIndex, pickupLocation, dropoffLocation)),
                        true))
                // The short pause after navigating gives the navigation time to start before the
                // state is reset.
                delay(100L)
            }
            is AvailableBookingResponseError -> {
                // A fleet returned with the error is registered before the message is shown.
                response.rentalFleets?.let { fleet ->
                    viewModel.sessionManager.ensureFleet(fleet)
                }
                // A "RESET" action pops back to the car list route, inclusive, before the message
                // is shown.
                if (response.action == "RESET") NavigationHelper.popBackStack(
                    "carListRoute/{argumentPlaceholder}", true,
                    navigationController = viewModel.navigator)
                ChatRepositoryHelper.show(viewModel.navigator, response.messageTitle, response.message)
            }
        }
        // Both outcomes clear the pending selection so the UI leaves its loading state.
        viewModel.uiState.value = Pair(null, null)
    }
}
