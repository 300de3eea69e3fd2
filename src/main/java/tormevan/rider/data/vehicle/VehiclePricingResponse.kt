package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.rent.PricingPackage

/**
 * The prices of a vehicle or model for the pricing sheet: the lines of additional information,
 * whether a subscription applies to the ride or could be bought for it (and for which area), the
 * special, increased and decreased price texts, and the pricing packages offered.
 */
@JsonClass(generateAdapter = true)
data class VehiclePricingResponse(
    @Json(name = "additional_info") val additionalInfo: List<String> = emptyList(),
    @Json(name = "subscription_applied") val subscriptionApplied: Boolean? = null,
    @Json(name = "subscription_available") val subscriptionAvailable: Boolean? = null,
    @Json(name = "subscription_sub_account_id") val subscriptionSubAccountId: Int? = null,
    @Json(name = "special_price") val specialPrice: String? = null,
    @Json(name = "increased_price") val increasedPrice: String? = null,
    @Json(name = "decreased_price") val decreasedPrice: String? = null,
    @Json(name = "pricing_packages") val pricingPackages: List<PricingPackage> = emptyList(),
)
