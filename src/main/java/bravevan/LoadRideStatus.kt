package bravevan

import rider.taxi.api.CancelRideContinuation
import rider.taxi.api.SyncStateContinuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

import app.fetch.CachedFetcher

private suspend fun loadRideStatus(viewModel: CancelBraveVanViewModel) {
    // Only the first emission is awaited, after which collection of the flow is cancelled.
    CachedFetcher(
        fetch = CancelRideContinuation(
            repository = viewModel.repository,
            rideId = viewModel.args.rideId,
        ),
        syncState = SyncStateContinuation(
            repository = viewModel.repository,
        ),
        dispatcher = Dispatchers.IO,
    ).flow.first()
}
