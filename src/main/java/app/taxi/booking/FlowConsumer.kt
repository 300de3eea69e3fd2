/*
 * Collects the map's place updates and passes each one, in order, to the callback until collection
 * ends or is cancelled.
 */
package app.taxi.booking

import app.ui.payment.placeUpdates
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.LatLng as Place

suspend fun flowConsumer(
    waypointFlow: MapScope,
    callback: (Place) -> Unit,
) {
    waypointFlow.placeUpdates().collect { place ->
        callback(place)
    }
}
