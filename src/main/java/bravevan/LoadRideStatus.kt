/*
 * Cancels the ride named by args.rideId through CachedFetcher on Dispatchers.IO and suspends until
 * its flow emits once; the emitted value is dropped, and first() throws if the flow ends empty.
 */
package bravevan

import rider.taxi.api.CancelRideContinuation
import rider.taxi.api.SyncStateContinuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

import app.fetch.CachedFetcher

internal suspend fun loadRideStatus(viewModel: CancelBraveVanViewModel) {
    CachedFetcher(
        request = CancelRideContinuation(
            repository = viewModel.repository,
            rideId = viewModel.args.rideId,
        ),
        onUnauthorized = SyncStateContinuation(
            repository = viewModel.repository,
        ),
        dispatcher = Dispatchers.IO,
    ).flow.first()
}
