/*
 * SMS request reply. millisSinceBootTimestamp has no @Json name, so the property name is its key.
 * When it is absent, it defaults to elapsedRealtime() at construction time.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.SystemClock

@JsonClass(generateAdapter = true)
data class RequestSmsResponse(
    @Json(name = "left_seconds")
    val leftSeconds: Int = 0,
    @Json(name = "phone_token")
    val phoneToken: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    val millisSinceBootTimestamp: Long = SystemClock.elapsedRealtime()
)
