package tormevan.rider.data.ridehistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paging of the ride history: whether more pages follow.
 */
@JsonClass(generateAdapter = true)
data class RideHistoryMeta(
    @Json(name = "has_more") val hasMore: Boolean = false,
)
