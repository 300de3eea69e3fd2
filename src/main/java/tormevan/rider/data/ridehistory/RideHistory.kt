package tormevan.rider.data.ridehistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * A past ride as the history lists it: its id, its invoice, the texts of its start, price and
 * details, its driver or vehicle, and the route driven.
 */
@JsonClass(generateAdapter = true)
data class RideHistory(
    @Json(name = "id") val id: Int,
    @Json(name = "invoice_id") val invoiceId: String? = null,
    @Json(name = "start_info") val startInfo: String? = null,
    @Json(name = "info_text") val infoText: String? = null,
    @Json(name = "info_value") val infoValue: String? = null,
    @Json(name = "info_detail") val infoDetail: String? = null,
    @Json(name = "driver_info") val driverInfo: String? = null,
    @Json(name = "vehicle_info") val vehicleInfo: String? = null,
    @Json(name = "route") val route: List<Coordinates> = emptyList(),
)
