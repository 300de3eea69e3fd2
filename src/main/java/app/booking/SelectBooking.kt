package app.booking

import tormevan.rider.data.rent.Booking

/**
 * Addon entries may be null, so readers must skip or handle null items.
 */
data class SelectBooking(
    val booking: Booking,
    val addons: List<AddonBooking?>
) : BookingEvent
