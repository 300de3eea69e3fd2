package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One line of the driver card: a label and its value.
 */
@JsonClass(generateAdapter = true)
data class InfoItem(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String
)
