package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A day that a ride can be booked for: the text shown in the picker ([title]), the value sent
 * back with the request (empty for the "now" entry that the calendar puts first), and the times
 * of that day when they differ from the shared list.
 */
@JsonClass(generateAdapter = true)
data class ScheduledDate(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
    @Json(name = "times") val times: List<ScheduledTime>? = null,
) {
    /** The picker lists a day by its title. */
    override fun toString(): String = title
}
