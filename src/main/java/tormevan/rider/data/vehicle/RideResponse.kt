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
)
