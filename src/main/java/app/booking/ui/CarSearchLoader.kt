/*
 * Queries available cars for the given zones and dates, using the fleet id from current app
 * preferences, and returns the flow's first emission.
 */
package app.booking.ui

import kotlinx.coroutines.flow.first

suspend fun BookingViewModel2.loadCarSearch(
    pickupId: Int?,
    returnId: Int?,
    dates: RentalDates
): Any? {
    val prefs = preferencesRepository.appPreferences.first()
    val fetcher = rentalRepository.fetchAvailableCarsFlow(
        pickupZoneId = pickupId,
        returningZoneId = returnId,
        startDate = dates.startDate,
        endDate = dates.endDate,
        fleetId = prefs.rentalFleetId
    )
    return fetcher.flow.first()
}
