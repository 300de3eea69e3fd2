/*
 * Routes Location events to sending the current location and Park events to sending park zone
 * badges. Other events are ignored, and true is always returned.
 */
package app.booking.ui

import app.scooter.ride.RideEvent
import app.scooter.ride.RideEventKind

internal class ViewStateHandler(private val owner: BookingViewModel2) {
    suspend fun handle(state: RideEvent): Boolean {
        when (state) {
            RideEventKind.Location -> owner.sendCurrentLocation()
            RideEventKind.Park -> owner.sendParkZoneBadges()
        }
        return true
    }
}
