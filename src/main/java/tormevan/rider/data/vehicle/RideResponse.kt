package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The rider's active sharing rides: their vehicles and addons, how many vehicles one rider may
 * ride at once, and whether the rides need funds first (the amount due, and whether a payment
 * method rather than the wallet should pay it).
 */
@JsonClass(generateAdapter = true)
data class RideResponse(
    @Json(name = "vehicles") val vehicles: List<SharingVehicle> = emptyList(),
    @Json(name = "insufficient_funds") val insufficientFunds: Boolean = false,
    @Json(name = "amount") val amount: Long? = null,
    @Json(name = "addons") val addons: List<Addon> = emptyList(),
    @Json(name = "max_allowed_vehicles_per_user") val maxRides: Int = 1,
    @Json(name = "payment_method_flow") val paymentMethodFlow: Boolean = false,
) {
    /**
     * The constructor that compiled callers use with a mask: each set bit (bit 0 for vehicles to
     * bit 5 for paymentMethodFlow) takes that field's default instead of the value given.
     */
    constructor(
        vehicles: List<SharingVehicle>, insufficientFunds: Boolean, amount: Long?, addons: List<Addon>,
        maxRides: Int, paymentMethodFlow: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) emptyList() else vehicles,
        if (mask and 2 != 0) false else insufficientFunds,
        if (mask and 4 != 0) null else amount,
        if (mask and 8 != 0) emptyList() else addons,
        if (mask and 16 != 0) 1 else maxRides,
        if (mask and 32 != 0) false else paymentMethodFlow,
    )

    companion object {
        /**
         * [copy] for compiled callers that give the vehicles and addons with a mask: bit 0 keeps
         * [ride]'s vehicles, bit 3 its addons; the other fields stay as they are.
         */
        @JvmStatic
        fun copyWith(ride: RideResponse, vehicles: List<SharingVehicle>, addons: List<Addon>, mask: Int): RideResponse =
            ride.copy(
                vehicles = if (mask and 1 != 0) ride.vehicles else vehicles,
                addons = if (mask and 8 != 0) ride.addons else addons,
            )
    }
}
