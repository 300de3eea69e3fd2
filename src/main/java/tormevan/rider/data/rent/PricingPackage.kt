package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, title, description and price are required. price is kept as a String, exactly as the JSON
 * sends it. The flags are optional: highlighted opens the pricing sheet on its packages page,
 * isActive marks the package the rider already has (the others can't be chosen then) and
 * isRecommended draws the package's card in the recommended colours.
 */
@JsonClass(generateAdapter = true)
data class PricingPackage(
	@Json(name = "id") val id: Int,
	@Json(name = "title") val title: String,
	@Json(name = "description") val description: String,
    @Json(name = "price") val price: String,
    @Json(name = "highlighted") val highlighted: Boolean? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "is_recommended") val isRecommended: Boolean? = null,
)
