package app.map2

import android.location.Location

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
