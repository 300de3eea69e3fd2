/*
 * Receives each AppPreferencesImpl emission and brings the sharing view model in line with its
 * fleet id and language. In mode 0, a mismatch against both the vehicle fetch arguments and the
 * pending region resets vehicle data and selection. A fleet outside the loaded and requested
 * parking regions resets parking places, and zones matching neither the last request nor the
 * sharing-zone fields start a fresh zone reload. Other modes only touch selectedPricingPackages.
 */
package app.map2

import android.os.SystemClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import app.fetch.TimedCache
import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tormevan.rider.data.vehicle.ParkingPlacesResponse
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.data.vehicle.VehiclesResponse

// Mode 0 reacts to a region change, any other mode drops pricing packages of another region
class ReservationCollector(private val viewModel: SharingViewModel, private val mode: Int) : FlowCollector<AppPreferencesImpl> {
    suspend fun onRegionChanged(value: AppPreferencesImpl) {
        val vm = viewModel
        val selectedRegion = vm.vehicleFetcherArgs
        if (selectedRegion != null) {
            // Fleet and language are checked separately, and each may match either the fetch
            // arguments or the pending region, so a fleet equal to the pending region with a
            // language equal to the fetch arguments still counts as the same region.
            val sameRegion =
                (value.userFleetId == selectedRegion.userFleetId || value.userFleetId == vm.pendingRegion.value?.userFleetId) &&
                    (value.appLanguageCode == selectedRegion.appLanguageCode || value.appLanguageCode == vm.pendingRegion.value?.appLanguageCode)
            if (!sameRegion) {
                vm.pendingRegion.value = null
                val sharingEnabled = vm.isSharingEnabled(true)
                val vehiclesFetcher = vm.vehiclesFetcher
                if (sharingEnabled) {
                    val response = VehiclesResponse(
                        updatedAt = -1L,
                        selectedPaymentMethod = SelectedPaymentMethod("", "")
                    )
                    // Stores an empty vehicle response under a negated elapsedRealtime instead of
                    // invalidating, and the selected vehicle and markers are cleared along with
                    // it.
                    vehiclesFetcher.state.value = TimedCache(-SystemClock.elapsedRealtime(), response)
                    vm.selectedVehicleId.value = null
                    vm.vehicleMarkers.value = emptyList()
                } else {
                    // With sharing disabled only the fetcher is invalidated, and the selected
                    // vehicle and markers stay as they are.
                    vehiclesFetcher.invalidate()
                }
                // Details and highlight are closed whichever branch ran.
                vm.showVehicleDetails.value = false
                vm.mapState.highlightedVehicle.value = null
            }
        }
        val parkingRegionId = vm.parkingRegionId
        if (parkingRegionId != null) {
            val loadedRegionId = vm.loadedParkingRegionId
            // A null loaded id counts as a mismatch: with loaded null and parking region "A",
            // fleet "B" resets parking places but fleet "A" does not.
            if ((loadedRegionId == null || value.userFleetId != loadedRegionId) && value.userFleetId != parkingRegionId) {
                vm.loadedParkingRegionId = null
                val response = ParkingPlacesResponse()
                vm.parkingPlacesFetcher.state.value = TimedCache(-SystemClock.elapsedRealtime(), response)
            }
        }
        // Without a previous zones request there is nothing to reload.
        val lastRequest = vm.zonesArgs ?: return
        // Zones are already loaded for this region
        if ((value.userFleetId == lastRequest.userFleetId || value.userFleetId == value.sharingZoneFleetId) &&
            (value.appLanguageCode == lastRequest.appLanguageCode || value.appLanguageCode == value.sharingZoneLanguageCode)
        ) {
            return
        }
        vm.zonesRepository.clear()
        // The previous reload is cancelled before the new one starts, so only the latest one runs.
        vm.zoneReloadJob?.cancel()
        vm.zoneReloadJob = vm.viewModelScope.launch { ZonesRefreshJob(vm).run() }
    }

    override suspend fun emit(value: AppPreferencesImpl) {
        when (mode) {
            0 -> onRegionChanged(value)
            else -> {
                val sharedReservation = value
                val pricingPackagesList = viewModel.selectedPricingPackages
                val foreignPackage = pricingPackagesList.firstOrNull { it.language != sharedReservation.appLanguageCode }
                if (foreignPackage != null) {
                    Snapshot.withMutableSnapshot {
                        viewModel.selectedPricingPackages = emptyList()
                    }
                }
            }
        }
    }
}
