package app.booking.ui

import androidx.navigation.NavOptions
import app.rental.AvailableCarsResponse
import app.ui.components.ErrorDialog
import app.ui.payment.CarListRoute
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
            // Copies the current warnings into a list so the navigation arguments keep this set
            // even if warningState changes afterwards.
            val warnings = warningState.value.toList()
            val args = CarListArgs(
                carsResponse = response,
                pickupZoneId = pickupId,
                returningZoneId = returnId,
                startDate = dates.startDate,
                endDate = dates.endDate,
                warnings = warnings
            )
            // The arguments are stored before navigating, so they are already set when the car
            // list route opens.
            rentalError.value = args
            navigator.navigate(
                CarListRoute.create(
                    args,
                    NavOptions(true, false, -1, false, false, -1, -1, -1, -1)
                )
            )
        }

        is AvailableCarsResponseError -> {
            // Fleet data sent with an error is saved before the dialog appears; when it is null,
            // nothing is updated.
            response.rentalFleets?.let { zoneRepository.updateDocuments(it) }
            ErrorDialog.show(
                navController = navigator,
                title = response.messageTitle,
                message = response.message
            )
        }
    }
}
