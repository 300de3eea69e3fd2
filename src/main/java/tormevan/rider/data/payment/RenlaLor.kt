package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A corporate account of the user: its id, name and label.
 */
@JsonClass(generateAdapter = true)
data class RenlaLor(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "label") val label: String? = null,
)
