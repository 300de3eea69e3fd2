package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the user's payment methods, at most limit of them when given.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsBody(
    @Json(name = "user_id") val userId: String,
    @Json(name = "limit") val limit: Long? = null,
    @Json(name = "force_refresh") val forceRefresh: Boolean = false,
)
