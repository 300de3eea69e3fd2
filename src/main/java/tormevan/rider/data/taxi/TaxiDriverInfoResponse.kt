package tormevan.rider.data.taxi

import moshi.Json
import moshi.JsonClass

/**
 * infoItems has no default, so a response without info_items fails to parse.
 */
@JsonClass(generateAdapter = true)
data class TaxiDriverInfoResponse(
    @Json(name = "info_items") val infoItems: List<InfoItem>
)
