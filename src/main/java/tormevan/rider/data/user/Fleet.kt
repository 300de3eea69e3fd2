package tormevan.rider.data.user

import moshi.Json
import moshi.JsonClass

/**
 * Both keys are required and neither may be JSON null.
 */
@JsonClass(generateAdapter = true)
data class Fleet(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String
)
