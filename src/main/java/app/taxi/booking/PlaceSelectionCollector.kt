package app.taxi.booking

import android.content.Context
import app.location2.RideScreenState
import app.map2.ZoneBadgeCameraCollector
import app.overlay.ZoneRenderer
import app.ui.payment.placeUpdates
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * While the first waypoint is chosen on the map: each time the camera comes to rest, the point
 * under the map's centre goes to [callback] and the zones' badges of [viewModel] are drawn with
 * [resources] (far out) or cleared (close in). Suspends until cancelled.
 */
suspend fun collectPlaceSelection(
    waypointFlow: GoogleMap,
    callback: (LatLng) -> Unit,
    resources: ZoneRenderer,
    context: Context,
    viewModel: RideScreenState,
) {
    waypointFlow.placeUpdates().collect(ZoneBadgeCameraCollector(callback, waypointFlow, resources, context, viewModel))
}
