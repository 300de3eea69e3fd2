package app.map2

import android.location.Location
import kotlin.coroutines.Continuation
import tormevan.rider.data.vehicle.VehicleStatusResponse

/**
 * The result step of the scanned code's ride request (RequestRideCoroutine): the vehicle status
 * response goes to VehicleStatusHandler2 with the request's flag, payment method id and location.
 */
class VehicleResultCoroutine(
    private val viewModel: SharingViewModel,
    private val forced: Boolean,
    private val methodId: String?,
    private val location: Location?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (VehicleStatusResponse) -> Unit {
    override suspend fun invoke(response: VehicleStatusResponse) {
        VehicleStatusHandler2(viewModel, forced, methodId, location).invoke(response)
    }
}
