/*
 * Booking event carrying a booking and its possibly null add-ons.
 */
package app.booking

import tormevan.rider.data.rent.Booking
import tormevan.rider.data.vehicle.Addon as AddonBooking

data class SelectBooking(
    val booking: Booking,
    val addons: List<AddonBooking?>
) : BookingEvent
