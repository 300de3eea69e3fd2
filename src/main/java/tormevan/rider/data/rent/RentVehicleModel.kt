/*
 * Holds one rentable vehicle model as carried in JSON, with each property bound to its key by
 * @Json. Six properties have no default and must appear in the input. The other eight fall back to
 * empty lists, false, null or FuelType.NONE when their key is absent.
 */
package tormevan.rider.data.rent

import app.scooter.ride.FuelType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.vehicle.MapIcons
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RentVehicleModel(
	@Json(name = "id") val id: Int,
	@Json(name = "name") val name: String,
	@Json(name = "price") val price: String,
	@Json(name = "pricing") val pricing: String,
    @Json(name = "extras") val extras: List<String> = emptyList(),
	@Json(name = "image_url") val imageUrl: String,
	@Json(name = "type") val type: String,
    @Json(name = "has_pricing_packages") val hasPricingPackages: Boolean = false,
    @Json(name = "pick_up_location") val pickUpLocation: RentVehicleModelLocation? = null,
    @Json(name = "dates") val dates: List<ModelAvailabilityDates> = emptyList(),
    @Json(name = "map_icons") val mapIcons: MapIcons? = null,
    @Json(name = "damage_report_enabled") val damageReportEnabled: Boolean = false,
    @Json(name = "fuel_type") val fuelType: FuelType = FuelType.NONE,
    @Json(name = "addons_ids") val addonsIds: List<Int> = emptyList(),
) : Serializable
