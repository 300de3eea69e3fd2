/*
 * Holds one ride as decoded from JSON, with wire names mapped by @Json and only id, status,
 * waypoints, total_paid and payment_info lacking defaults. The raw status string is kept, and a
 * typed status is derived from it once, at construction.
 */
package tormevan.rider.data.taxi

import android.os.SystemClock
import rider.taxi.api.RideStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraveVan(
    @Json(name = "id") val id: Int,
    @Json(name = "status") val _status: String,
    @Json(name = "driver") val driver: Driver? = null,
    @Json(name = "waiting_time") val waitingTime: String? = null,
    @Json(name = "waypoints") val placeWaypoints: List<RidePlace>,
    @Json(name = "route_waypoints") val routeWaypoints: List<List<Double>>? = null,
    @Json(name = "total_paid") val totalPaid: String?,
    @Json(name = "payment_info") val paymentInfo: String?,
    @Json(name = "elapsed_seconds_since_requested") val elapsedSecondsSinceRequested: Int? = null,
    @Json(name = "next_waypoint_index") val nextWaypointIndex: Int? = null,
) {
    /**
     * Picks the first RideStatus whose value equals _status exactly; an unrecognised or
     * differently cased string gives null.
     */
    val statusEnum: RideStatus? = RideStatus.values().firstOrNull { it.value == _status }

    init {
        // The clock is read at creation, but the value is not kept
        SystemClock.elapsedRealtime()
    }
}
