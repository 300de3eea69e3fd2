/*
 * Redraws markers when the selected vehicle changes. First the previous selection's marker is
 * removed, highlighted or drawn plainly. Then the new selection's marker is drawn above it, and
 * finally the caller gets the new selection. Both steps find a marker by vehicle id in the map
 * from markersProvider and stop at the first match.
 */
package app.map2

import android.content.Context
import com.google.android.gms.maps.model.Marker as MapController
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import app.ui.payment.clearMarker
import app.ui.payment.showVehicle
import app.map.MarkerBounds as VehicleState
import tormevan.rider.data.vehicle.SharingVehicle

suspend fun `MarkerUpdateContinuation`(
  markerIcon: MarkerIcon?,
  dataHash: String?,
  markersProvider: () -> Map<MapController, SharingVehicle>,
  previousVehicle: SharingVehicle?,
  selectedVehicle: SharingVehicle?,
  onMarkersUpdated: (SharingVehicle?) -> Unit,
  highlightIds: List<Int>,
  showAll: Boolean?,
  onVehicleTapped: (MapController) -> Unit,
  isHighlighted: Boolean?,
  showSelected: Boolean?,
  context: Context,
): Unit {
  // Without both the icon and dataHash nothing is touched, and onMarkersUpdated is not called
  // either.
  if (markerIcon != null && dataHash != null) {
    val vehicles = markersProvider.invoke()
    if (previousVehicle != null) {
      val vehicleId = previousVehicle.id
      // The previous vehicle's marker is reset only when the selection was cleared or moved to a
      // different id.
      if (selectedVehicle == null || selectedVehicle.id != vehicleId) {
        for ((key, value) in vehicles) {
          val first = key
          val second = value
          if (second.id == vehicleId) {
            val highlighted = highlightIds.contains(vehicleId)
            // With showAll on, a vehicle missing from highlightIds has its marker passed to
            // onVehicleTapped before clearMarker runs on it.
            if (showAll == true && !highlighted) {
              onVehicleTapped.invoke(first)
              clearMarker(first)
            } else if (isHighlighted == true && (showSelected == true || highlighted && showAll == true)) {
              first.setIcon(markerIcon)
              // The tag must be a MarkerBounds, because the cast throws otherwise; a copy with
              // highlighted set replaces it.
              first.setTag((first.getTag() as VehicleState).copy(highlighted = true))
              first.setZIndex(10.0f)
              first.setVisible(true)
            } else {
              showVehicle(
                first,
                context,
                second,
                10.0f,
                "212121",
                false,
              )
            }
            break
          }
        }
      }
    }
    if (selectedVehicle != null) {
      for ((key2, value2) in vehicles) {
        val first2 = key2
        val second2 = value2
        if (second2.id == selectedVehicle.id) {
          // The selection gets z-index 11, above the 10 used for the previous vehicle, and
          // receives dataHash where the previous one gets the fixed "212121".
          showVehicle(
            first2,
            context,
            selectedVehicle,
            11.0f,
            dataHash,
            true,
          )
          break
        }
      }
    }
    onMarkersUpdated.invoke(selectedVehicle)
  }
}
