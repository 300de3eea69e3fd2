package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The company payment method that the user's corporate accounts are charged through.
 */
@JsonClass(generateAdapter = true)
data class CorporateMethod(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
)
