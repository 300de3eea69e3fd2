/*
 * Applies the ring-action value of a reservation request to the first source that holds the
 * requested vehicle, checking the pending ride state, then the ride request state, then the
 * vehicles fetcher. VehicleSharingMapper sets the shared BooleanRef on a match, which skips the
 * later sources. invoke returns true in every case.
 */
package app.map2

import vehicle.actions.ReservationRequest
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class VehicleSelectionLambda(private val viewModel: SharingViewModel) : suspend (ReservationRequest) -> Boolean {
    /** The form ScreenEventCollector collects with: the view model and the (unused) completion. */
    constructor(viewModel: SharingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(selection: ReservationRequest): Boolean {
        val booleanRef = Ref.BooleanRef()
        viewModel.pendingRideState.value?.update(
            VehicleSharingMapper(selection, booleanRef, 0)
        )
        if (!booleanRef.element) {
            val value2 = viewModel.rideRequestState.value
            value2?.update(VehicleSharingMapper(selection, booleanRef, 1))
        }
        if (!booleanRef.element) {
            viewModel.vehiclesFetcher.update(
                VehicleRingUpdate(selection)
            )
        }
        return true
    }
}
