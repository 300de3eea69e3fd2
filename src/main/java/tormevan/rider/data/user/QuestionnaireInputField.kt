/*
 * Describes one questionnaire input field read from JSON. The id, length limits, title, regex and
 * keyboard type have no defaults, while value may be absent or null and defaults to null.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireInputField(
    @Json(name = "id") val id: Int,
    @Json(name = "min_length") val minLength: Int,
    @Json(name = "max_length") val maxLength: Int,
    @Json(name = "title") val title: String,
    @Json(name = "regex") val regex: String,
    @Json(name = "keyboard_type") val keyboardType: String,
    @Json(name = "value") val value: String? = null
)
