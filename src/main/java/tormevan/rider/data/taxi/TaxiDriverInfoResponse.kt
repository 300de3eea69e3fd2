/*
 * Wraps a required list of InfoItem values under the info_items key.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiDriverInfoResponse(
    @Json(name = "info_items") val infoItems: List<InfoItem>
)
