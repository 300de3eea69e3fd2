/*
 * Replaces the parking markers on the map. Every pending marker is cleared and the holder is
 * emptied before any new markers are built.
 */
package app.map2

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.mapmodel.MapController
import app.mapmodel.MarkerBuilder
import app.mapview.MapScope
import app.ui.payment.MarkerHitTester
import tormevan.rider.data.vehicle.Parking

private suspend fun `ParkingMarkersContinuation`(
  pending: () -> Array<MapController>,
  onPause: (Array<MapController>) -> Unit,
  onLoadTile: List<Parking>?,
  markerHits: Boolean,
  renderingEnabled: Boolean?,
  map: MapScope,
): Unit {
  for (item in pending.invoke()) {
    MarkerHitTester.clearMarker(item)
  }
  onPause.invoke(emptyArray<MapController>())
  // New markers are built only when a parking list exists, markerHits is true and renderingEnabled
  // is exactly false, so null also skips them.
  if (onLoadTile != null && markerHits) {
    if (renderingEnabled == false) {
      val markers = ArrayList<MapController>()
      for (item2 in onLoadTile) {
        val options =
          MarkerBuilder()
        options.position = item2.location.toLatLng()
        options.anchorU = 0.5f
        options.anchorV = 1.0f
        options.icon = BitmapDescriptorFactory.fromResource(2131231496)
        options.zIndex = 12.0f
        val item4 = map.buildMarker(options)
        // Null results from buildMarker are dropped, so the stored array can hold fewer markers
        // than there are parkings.
        if (item4 != null) markers.add(item4)
      }
      onPause.invoke(markers.toTypedArray())
    }
  }
}
