package app.ui.payment

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The map's camera position: the current one first, then one each time the camera moves. The
 * move listener is removed when the collector stops.
 */
fun cameraChanges(map: GoogleMap): Flow<CameraPosition> = callbackFlow {
    trySend(map.cameraPosition)
    map.setOnCameraMoveListener { trySend(map.cameraPosition) }
    awaitClose { map.setOnCameraMoveListener(null) }
}

/**
 * Half the visible map's height in metres: the distance from the visible region's centre to its
 * northern edge along the same longitude.
 */
fun visibleSpanMeters(map: GoogleMap): Float {
    val visibleRegion = map.projection.visibleRegion.latLngBounds
    val center = Location("center").apply {
        latitude = visibleRegion.center.latitude
        longitude = visibleRegion.center.longitude
    }
    val northEdge = Location("center").apply {
        latitude = visibleRegion.northeast.latitude
        longitude = center.longitude
    }
    return center.distanceTo(northEdge)
}

/**
 * The point under the map's centre each time the camera comes to rest after a move. The idle
 * listener is removed when the collector stops.
 */
fun GoogleMap.placeUpdates(): Flow<LatLng> = callbackFlow {
    setOnCameraIdleListener { trySend(cameraPosition.target) }
    awaitClose { setOnCameraIdleListener(null) }
}
