package app.carlist.flow

import java.io.Serializable
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * What the car list hands back to the home screen when a car is chosen: the booking details the
 * server offered for it, the chosen model and the rental period's first and last dates. Serializable,
 * as the home entry's saved state holds it.
 */
data class CarListResult(
    val booking: AvailableBookingResponseSuccess,
    val carId: Int,
    val startDate: String,
    val endDate: String,
) : Serializable
