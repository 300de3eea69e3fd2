/*
 * Holds the discounts list, which falls back to an empty list when the key is missing.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoInfoResponse(
    @Json(name = "discounts") val discounts: List<Discount> = listOf()
)
