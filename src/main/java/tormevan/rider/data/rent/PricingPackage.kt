package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four properties are required. price is kept as a String, exactly as the JSON sends it.
 */
@JsonClass(generateAdapter = true)
data class PricingPackage(
	@Json(name = "id") val id: Int,
	@Json(name = "title") val title: String,
	@Json(name = "description") val description: String,
    @Json(name = "price") val price: String,
)
