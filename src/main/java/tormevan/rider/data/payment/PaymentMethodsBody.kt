package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the user's payment methods; limit carries the amount that the screen is opened to pay
 * (a top-up, a debt), as every caller fills it.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsBody(
    @Json(name = "user_id") val userId: String,
    @Json(name = "limit") val limit: Long? = null,
    @Json(name = "force_refresh") val forceRefresh: Boolean = false,
)
