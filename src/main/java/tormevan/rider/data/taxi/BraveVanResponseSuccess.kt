/*
 * Carries a ride poll result as a BraveVanResponse variant, with every JSON field optional.
 * elapsedMillisSinceBootWhenCreated defaults to the boot-relative clock reading taken when the
 * object is constructed, unless a value is passed in.
 */
package tormevan.rider.data.taxi

import android.os.SystemClock
import rider.taxi.api.BraveVanResponse as TaxiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraveVanResponseSuccess(
    @Json(name = "ride") val ride: BraveVan? = null,
    @Json(name = "next_request_seconds") val secondsTillNextRequest: Int? = null,
    @Json(name = "night_mode") val nightMode: String? = null,
    @Json(name = "currently_not_operating") val currentlyNotOperating: Boolean = false,
    @Json(name = "scheduled_ride_info") val scheduledRideInfo: String? = null,
    @Json(name = "user_verification_id") val userVerificationId: String? = null,
    val elapsedMillisSinceBootWhenCreated: Long = SystemClock.elapsedRealtime(),
) : TaxiResponse
