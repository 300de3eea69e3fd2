package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A field that the form of a corporate account asks for: its id, label and longest length.
 */
@JsonClass(generateAdapter = true)
data class InputField(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "max_length") val maxLength: Int? = null,
)
