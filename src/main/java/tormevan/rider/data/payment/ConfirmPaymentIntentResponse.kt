package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a payment intent was confirmed, and why not when it was not.
 */
@JsonClass(generateAdapter = true)
data class ConfirmPaymentIntentResponse(
    @Json(name = "confirmed") val confirmed: Boolean = false,
    @Json(name = "reason") val reason: String? = null,
)
