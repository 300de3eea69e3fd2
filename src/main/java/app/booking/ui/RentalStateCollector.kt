/*
 * On a successful ride start, clears the return zone and invalidates the poller for RENTAL flow
 * only, then always returns true.
 */
package app.booking.ui

import app.ride.StartRideResultSuccess

internal class RentalStateCollector(private val owner: BookingViewModel2) {
    suspend fun collect(event: StartRideResultSuccess): Boolean {
        owner.returnZoneState.value = null
        if (event.controlFlow == "RENTAL") {
            owner.poller.invalidate()
        }
        return true
    }
}
