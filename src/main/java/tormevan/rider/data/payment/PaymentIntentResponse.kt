package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A payment intent made at the payment provider: the client secret that confirms it.
 */
@JsonClass(generateAdapter = true)
data class PaymentIntentResponse(
    @Json(name = "client_secret") val clientSecret: String,
)
