package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a charge of a saved card: its status, the client secret when the payment still
 * needs the user's confirmation, and a message.
 */
@JsonClass(generateAdapter = true)
data class StripeChargeResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "client_secret") val clientSecret: String? = null,
    @Json(name = "message") val message: String? = null,
)
