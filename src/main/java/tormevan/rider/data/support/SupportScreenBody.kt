/*
 * Carries a flow string, a fleet id, optional user coordinates and an optional area id, which maps
 * to the JSON key "subaccount_id".
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportScreenBody(
    @Json(name = "flow") val flow: String,
    @Json(name = "user_longitude") val userLongitude: Double?,
    @Json(name = "user_latitude") val userLatitude: Double?,
    @Json(name = "subaccount_id") val areaId: Int?,
    @Json(name = "fleet_id") val fleetId: Int
)
