/*
 * Loads the car list once: reads the current preferences, has searchRepository create a cached
 * fetcher whose request body BookingBodyBuilder builds, and returns the first value that fetcher's
 * flow emits.
 */
package app.carlist.flow

import app.fetch.CachedFetcher
import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.AvailableBookingBody

internal class CarListLoader(
    private val viewModel: CarListViewModel,
    private val startIndex: Int?, private val pickupLocation: String?,
    private val dropoffLocation: String?, private val rentDuration: Int) {

    suspend fun run(): Any? {
        val preferences: AppPreferencesImpl = viewModel.sessionProvider.appPreferences.first()
        val fetcher: CachedFetcher<*> = viewModel.searchRepository.create(
            BookingBodyBuilder(startIndex, viewModel, pickupLocation, dropoffLocation, rentDuration,
                preferences, null) as suspend () -> AvailableBookingBody)
        // Suspends until the first emission; later emissions are not collected.
        return fetcher.flow.first()
    }
}
