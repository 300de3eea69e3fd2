package tormevan.rider.data.vehicle

import app.scooter.ride.ContinueRideFailure
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A paused ride that can't go on: short of funds (the amount due, and whether a payment method
 * rather than the wallet should pay it), or another refusal with its message.
 */
@JsonClass(generateAdapter = true)
data class ContinueRideResponseError(
    @Json(name = "insufficient_funds") val insufficientFunds: Boolean = false,
    @Json(name = "amount") val amount: Long? = null,
    @Json(name = "payment_method_flow") val paymentMethodFlow: Boolean = false,
    @Json(name = "message") val message: String? = null,
) : ContinueRideFailure
