/*
 * Subscribes to the rental repository's ride status stream and keeps collecting it while the
 * calling coroutine runs.
 */
package app.booking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the ride status updates of the rental repository.
class RideStatusCollector(private val viewModel: BookingViewModel2) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val rentDataSource = viewModel.rentalRepository

        // Consecutive equal statuses are dropped, and collect() ignores the values, suspending
        // until the flow completes.
        rentDataSource.rideStatusUpdates()
            .distinctUntilChanged()
            .collect()
    }
}
