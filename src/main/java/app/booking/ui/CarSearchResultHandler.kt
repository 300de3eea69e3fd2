/*
 * Handles an available-cars response. On success it packs the response, zone ids, dates and
 * current warnings into CarListArgs, stores them in rentalError and navigates to the car list
 * route with single-top options. On error it refreshes the zone documents when fleets are included
 * and shows an error dialog.
 */
package app.booking.ui

import app.rental.AvailableCarsResponse
import app.ui.util.ErrorDialogs as ErrorDialog
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.rider.data.rent.AvailableCarsResponseError
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

suspend fun BookingViewModel2.handleCarSearchResponse(
    response: AvailableCarsResponse,
    pickupId: Int?,
    returnId: Int?,
    dates: RentalDates
) {
    when (response) {
        is AvailableCarsResponseSuccess -> {
            // The warning set is copied to a list, so the args keep the warnings as they are at
            // this moment.
            val warnings = warningState.value.toList()
            val args = CarListArgs(
                availableCarsResponse = response,
                startZoneId = pickupId,
                endZoneId = returnId,
                startDate = dates.startDate,
                endDate = dates.endDate,
                selectedAddons = warnings
            )
            rentalError.value = args
            navigator.navigate(
                navigateToRoute("carListRoute/{argumentPlaceholder}",
                    args,
                    singleTopNavOptions()
                )
            )
        }

        is AvailableCarsResponseError -> {
            response.rentalFleets?.let { zoneRepository.updateDocuments(it) }
            ErrorDialog.showError(
                navController = navigator,
                title = response.messageTitle,
                message = response.message
            )
        }
    }
}
