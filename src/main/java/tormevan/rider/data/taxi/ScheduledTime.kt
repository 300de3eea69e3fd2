package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A time of day that a ride can be booked for: the text shown in the picker ([title]) and the
 * "HH:mm" value sent back with the request.
 */
@JsonClass(generateAdapter = true)
data class ScheduledTime(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
) {
    /** The picker lists a time by its title. */
    override fun toString(): String = title
}
