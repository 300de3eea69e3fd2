package app.taxi.booking

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.location2.RideScreenState
import app.overlay.ZoneRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.map
import tormevan.rider.data.taxi.Place

/**
 * The choose-on-map screen's first camera move: onto the chosen [place] at the current zoom, or,
 * without one, [onMapLoaded] (the rider's location).
 */
suspend fun placeFocusEffect(place: Place?, map: GoogleMap, onMapLoaded: () -> Unit) {
    if (place != null) {
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(place.latitude, place.longitude)))
    } else {
        onMapLoaded()
    }
}

/**
 * While the first waypoint is chosen and [lifecycleOwner] is at least STARTED, the taxi's
 * operational zones of [state] are drawn on [map] as polygons with [strokeWidth] (pixels);
 * [polygons] holds those of the last zone list.
 */
suspend fun placeStartEffect(
    lifecycleOwner: LifecycleOwner,
    state: RideScreenState,
    map: GoogleMap,
    strokeWidth: Float,
    polygons: MutableState<*>,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        state.config.flow
            .map { it.zones }
            .collect(ZonePolygonCollector(map, strokeWidth, polygons))
    }
}

/**
 * Keeps the zones' badges of [eventHandler] on [map] while the effect runs and removes them when
 * it leaves the composition.
 */
suspend fun placeDisposeHandler(map: GoogleMap, eventHandler: ZoneRenderer) {
    try {
        awaitCancellation()
    } finally {
        eventHandler.clear()
    }
}
