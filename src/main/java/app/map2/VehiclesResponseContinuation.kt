/*
 * Applies a vehicles response to the view model. Zone, loading, error, reservation, pricing, pause
 * and hidden-vehicle fields are copied into their holders, and the stored zone settings are reset
 * when they are stale. It also starts or clears the ride request and builds a fetcher for reserved
 * vehicles. Whether this is the first load must be read before errorMessageState is overwritten.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.core.DataStoreWriter
import app.core.apiErrorDestination
import app.fetch.CachedFetcher
import app.preferences.SetZone
import app.scooter.ride.LoadWalletJob
import app.scooter.ride.Reservation
import app.scooter.ride.VerifyCodeJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.VehiclesResponse

private suspend fun `VehiclesResponseContinuation`(
  vehicleCacheEntry: VehiclesResponse,
  viewModel: SharingViewModel,
): Unit {
  viewModel.pendingZoneState.value = vehicleCacheEntry.pendingZone
  viewModel.isLoading.value = vehicleCacheEntry.loading
  viewModel.pendingError.value = vehicleCacheEntry.errorText
  val cachedInfo = viewModel.riderPreferences.settings.first()
  // Settings count as stale when the zone version differs, or when the stored zone key no longer
  // equals the saved key.
  if (vehicleCacheEntry.zoneVersion != cachedInfo.zoneVersion ||
    cachedInfo.zoneKey != cachedInfo.savedZoneKey) {
    // Stored zone settings are out of date: reset them and restart the reload job
    DataStoreWriter.write(viewModel.riderPreferences.dataStore, SetZone(0L, "", -1, null))
    // Cancelling before relaunching keeps this path from leaving more than one reload job running.
    viewModel.zoneReloadJob?.cancel()
    viewModel.zoneReloadJob = viewModel.viewModelScope.launch(block = ZoneRefreshLambda(viewModel, null))
  }
  // A null errorMessageState before this call marks the first response, which triggers the delayed
  // Ping at the end.
  val isFirstLoad = viewModel.errorMessageState.value == null
  viewModel.errorMessageState.value = viewModel.pricingLoader
  if (vehicleCacheEntry.vehicles.isEmpty()) {
    val vehicle = viewModel.selectedVehicleState.value
    if (vehicle != null && vehicle.isActiveRide) {
      viewModel.confirmRequest.value = null
      viewModel.launchCollectors()
    }
  }
  val f = vehicleCacheEntry.reservedCount
  // A null reservedCount becomes 0, both here and in the check that decides whether a fetcher is
  // built.
  viewModel.repository.reservationState.value = Reservation(f ?: 0, vehicleCacheEntry.reservedAt, null)
  viewModel.pricingPackages.value = vehicleCacheEntry.pricingPackages
  val nodes = vehicleCacheEntry.vehicles
  viewModel.followedVehicleIds.value = nodes
  if (nodes.isNotEmpty()) {
    viewModel.startRideRequest(nodes, null)
  } else {
    viewModel.rideRequestState.value = null
    viewModel.resetRide()
    viewModel.requiredCountState.value = 1
  }
  // Only a positive count gets a CachedFetcher, whose errors go to ErrorForwarder and whose
  // results go through ReservedVehicleLambda.
  if ((f ?: 0) > 0) {
    val retryController = CachedFetcher<Any?>(
      VerifyCodeJob(viewModel.repository, null),
      Dispatchers.IO,
      null,
      LoadWalletJob(viewModel.repository, null),
    )
    retryController.onError = ErrorForwarder(viewModel, null)
    retryController.transform = ReservedVehicleLambda(viewModel, null)
    viewModel.pendingRideState.value = retryController
  } else {
    viewModel.pendingRideState.value = null
  }
  val callResult = vehicleCacheEntry.message
  // A null or empty message opens no error dialog.
  if (callResult != null && callResult.isNotEmpty()) {
    val dialogArgs =
      DialogArgs(vehicleCacheEntry.title, null, null, vehicleCacheEntry.message)
    val route = apiErrorDestination(dialogArgs)
    viewModel.navigator.navigate(route)
  }
  viewModel.hiddenList.emit(vehicleCacheEntry.hiddenList)
  viewModel.isPaused.value = vehicleCacheEntry.paused
  viewModel.sharedSavedState.value = vehicleCacheEntry.sharedSaved
  if (isFirstLoad) {
    // The Ping goes out 100 ms later on the view model scope, so this function does not wait for
    // it.
    viewModel.viewModelScope.launch {
      delay(100L)
      viewModel.intentChannel.send(SharingIntent.Ping)
    }
  }
  viewModel.hiddenVehicles.value = vehicleCacheEntry.hiddenVehicles
}
