package app.ui.components

import android.content.Context
import app.booking.ui.RideEventHandler
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.Flow

/**
 * Applies each camera event of [mapEvents] (app.map.AnimateCamera, AnimateCameraLatLngBounds) to
 * [map] with app.booking.ui.RideEventHandler; returns only when the flow ends or the calling
 * effect is cancelled.
 */
@Suppress("UNCHECKED_CAST")
suspend fun handleMapEvents(mapEvents: Flow<*>, map: GoogleMap, context: Context) {
    mapEvents.collect { event ->
        (RideEventHandler(map, context, null) as suspend (Any?) -> Unit).invoke(event)
    }
}
