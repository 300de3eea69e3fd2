package app.map2

import android.location.Location
import kotlin.coroutines.Continuation
import tormevan.rider.data.vehicle.VehicleStatusResponse

private suspend fun `LocationFetchContinuation`(
  viewModel: SharingViewModel,
  errors: String,
  shouldUseCache: Location?,
  authToken: String?,
): Any? {
  // A null location sends null coordinates, so the request carries no position.
  return viewModel.repository.fetchVehicleStatus(
    0,
    errors,
    shouldUseCache?.longitude,
    shouldUseCache?.latitude,
    authToken
  )
}

/**
 * The request step of the scanned code's ride request (RequestRideCoroutine): the vehicle's
 * status for [code] at [location] with the payment method [methodId], by the function above.
 */
class FetchVehicleCoroutine(
  private val viewModel: SharingViewModel,
  private val code: String,
  private val location: Location?,
  private val methodId: String?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> VehicleStatusResponse {
  override suspend fun invoke(): VehicleStatusResponse =
    `LocationFetchContinuation`(viewModel, code, location, methodId) as VehicleStatusResponse
}
