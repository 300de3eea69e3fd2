package tormevan.rider.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A language that the app is offered in: its code and its name.
 */
@JsonClass(generateAdapter = true)
data class Language(
    @Json(name = "code") val id: String,
    @Json(name = "name") val name: String,
)
