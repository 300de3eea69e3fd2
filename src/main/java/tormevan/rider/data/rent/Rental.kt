/*
 * Holds one rental record read from JSON through Moshi's generated adapter, with each property
 * tied to its snake_case key. The four nullable strings and damageReportEnabled have defaults, so
 * their keys may be absent; every other key must be present.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Rental(
    @Json(name = "id")
    val id: Int,

    @Json(name = "pick_up_date")
    val pickupDate: String,

    @Json(name = "return_date")
    val returnDate: String,

    @Json(name = "pick_up_zone_title")
    val pickupZoneTitle: String? = null,

    @Json(name = "return_zone_title")
    val returnZoneTitle: String? = null,

    @Json(name = "vehicle_id")
    val vehicleId: Int,

    @Json(name = "vehicle_model")
    val vehicleModel: RentVehicleModel,

    @Json(name = "status")
    val status: String,

    @Json(name = "rental_max_extension_date")
    val rentalMaxExtensionDate: String? = null,

    @Json(name = "damage_report_enabled")
    val damageReportEnabled: Boolean = false,

    @Json(name = "special_price")
    val specialPrice: String? = null
): Serializable
