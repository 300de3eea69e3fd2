package app.map2

import tormevan.rider.data.rent.PricingPackage

/** A pricing package chosen for the next ride and the app language its texts were loaded in. */
data class SelectedPricingPackage(
    val pricingPackage: PricingPackage,
    val appLanguageCode: String,
)
