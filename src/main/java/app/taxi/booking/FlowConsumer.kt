package app.taxi.booking

import app.ui.payment.placeUpdates
import tormevan.rider.data.taxi.Place

/**
 * Passes every place emitted by the waypoint updates to the callback, in order.
 */
suspend fun flowConsumer(
    waypointFlow: MapScope,
    callback: (Place) -> Unit,
) {
    // Suspends for as long as the collection runs, so the caller's coroutine stays busy.
    waypointFlow.placeUpdates().collect { place ->
        callback(place)
    }
}
