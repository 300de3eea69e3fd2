package tormevan.rider.data.ridehistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the ride history and whether more pages follow.
 */
@JsonClass(generateAdapter = true)
data class RideHistoryListResponse(
    @Json(name = "items") val items: List<RideHistory> = emptyList(),
    @Json(name = "meta") val meta: RideHistoryMeta = RideHistoryMeta(),
)
