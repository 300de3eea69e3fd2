package app.pricing

import tormevan.rider.data.rent.PricingPackage

/**
 * Loaded pricing. pricingPackages feeds the package pages of the selector.
 */
data class Success(
    val priceGroups: List<*>,
    val additionalInfo: String,
    val subscriptionApplied: Boolean,
    val subscriptionAvailable: Boolean,
    val subscriptionSubAccountId: Int?,
    val specialPrice: String?,
    val increasedPrice: String?,
    val decreasedPrice: String?,
    val pricingPackages: List<PricingPackage>,
) : PricingState {
    /** The additional information lines, joined, as the sheet's footer shows them. */
    val description: String get() = additionalInfo
}
