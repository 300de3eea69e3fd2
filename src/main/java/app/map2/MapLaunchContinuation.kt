/*
 * Syncs vehicle markers on the map while the lifecycle is at least STARTED, but only once every
 * nullable setting has a value. repeatOnLifecycle suspends the caller. It runs VehicleMarkerSync
 * each time the lifecycle reaches STARTED and cancels it when the lifecycle drops below that
 * state.
 */
package app.map2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import android.location.Location
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.Marker
import tormevan.rider.data.vehicle.SharingVehicle

suspend fun `MapLaunchContinuation`(
  enabled: Boolean?,
  markerIcon: MarkerIcon?,
  showAll: Boolean?,
  vehicleIds: List<SharingVehicle>?,
  showSelected: Boolean?,
  selectedColor: String?,
  lifecycle: Lifecycle,
  vehicleMarkers: () -> Map<Marker, SharingVehicle>,
  parkingMarkers: () -> Location?,
  onVehiclesUpdated: (Map<Marker, SharingVehicle>) -> Unit,
  highlightIds: List<Int>,
  selectedVehicle: SharingVehicle?,
  context: Context,
  map: MapScope,
  onMarkerClick: (Marker, SharingVehicle) -> Unit,
): Unit {
  // If any of these six settings is still null, nothing is launched and the function returns at
  // once.
  if (
    enabled != null && markerIcon != null && showAll != null && vehicleIds != null &&
      showSelected != null && selectedColor != null
    ) {
    // The trailing null is passed as VehicleMarkerSync's last constructor argument.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, VehicleMarkerSync(
      vehicleMarkers,
      vehicleIds,
      parkingMarkers,
      onVehiclesUpdated,
      enabled,
      highlightIds,
      selectedVehicle,
      context,
      selectedColor,
      showAll,
      showSelected,
      markerIcon,
      map,
      onMarkerClick,
      null
    ))
  }
}
