package app.carlist.flow

import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * What the car list hands back to the home screen when a car is chosen: the booking details the
 * server offered for it, the chosen model and the rental period's first and last dates.
 */
data class CarListResult(
    val booking: AvailableBookingResponseSuccess,
    val carId: Int,
    val startDate: String,
    val endDate: String,
) : java.io.Serializable
