/*
 * Builds the request body for an available-booking query from the caller's locations, dates and
 * package choice, plus the view model's warning set, its return-zone state and the fleet id from
 * stored preferences.
 */
package app.booking.ui

import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.AvailableBookingBody

suspend fun BookingViewModel2.buildBookingBody(
    pickupId: Int,
    returnId: Int,
    dates: RentalDates,
    seatsNeeded: Int,
    selectedPackageId: Int
): AvailableBookingBody {
    val prefs = preferencesRepository.appPreferences.first()
    val warningsConfigId = warningState.value.toList()
    // A non-positive id, such as 0, means no package is chosen and is sent as null.
    val packageId = if (selectedPackageId > 0) selectedPackageId else null
    val stationId = returnZoneState.value
    return AvailableBookingBody(
        pickupLocation = pickupId,
        returnLocation = returnId,
        pickupDate = dates.startDate,
        returnDate = dates.endDate,
        modelId = seatsNeeded,
        addons = warningsConfigId,
        pricingPackageId = packageId,
        fleetId = prefs.rentalFleetId,
        vehicleId = stationId
    )
}
