package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.rent.PricingPackage

/**
 * The free vehicles of a fleet around the rider, the fleet's other vehicles (by type and
 * position only), the pricing packages offered with them, the payment method that a ride would
 * use, and when the fleet's zones last changed (the map reloads its zones when this differs from
 * the stored value).
 */
@JsonClass(generateAdapter = true)
data class VehiclesResponse(
    @Json(name = "vehicles") val vehicles: List<SharingVehicle> = emptyList(),
    @Json(name = "hidden_vehicles") val hiddenVehicles: List<HiddenVehicle> = emptyList(),
    @Json(name = "pricing_packages") val pricingPackages: List<PricingPackage> = emptyList(),
    @Json(name = "zone_update_timestamp") val updatedAt: Long = 0L,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod? = null,
)
