/*
 * Collects booking parameters at construction and turns them into one booking request each time
 * the instance is invoked. Each invocation builds a new BookVehicleBody and sends it through
 * dataSource.api.
 */
package app.rental

import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.BookVehicleResponseSuccess

/** Calls `POST /user/rental/book/vehicle`. */
class BookVehicleLambda(
    private val dataSource: RentDataSource,
    private val fleetId: Int,
    private val vehicleId: Int,
    private val pickupZone: String,
    private val returnZone: String,
    private val durationDays: Int,
    private val extras: List<Int>,
    private val promoCode: String?,
    private val insuranceId: Int?,
    private val driverCount: Int,
    private val seatCount: Int?
) : suspend () -> BookVehicleResponseSuccess {
    /**
     * Arguments are passed by position, so their order must match BookVehicleBody's constructor.
     * pickupZone and returnZone are both Strings, so swapping them would still compile.
     */
    override suspend operator fun invoke(): BookVehicleResponseSuccess =
        dataSource.api.bookVehicle(
            BookVehicleBody(
                fleetId, vehicleId, pickupZone, returnZone, durationDays,
                extras, promoCode, insuranceId, driverCount, seatCount
            )
        )
}
