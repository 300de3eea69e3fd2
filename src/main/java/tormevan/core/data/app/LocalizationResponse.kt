package tormevan.core.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app's texts in one language: the language's code and name, when they were last changed, and
 * the texts by key (all of them, or those changed since the date that was sent).
 */
@JsonClass(generateAdapter = true)
data class LocalizationResponse(
    @Json(name = "code") val code: String,
    @Json(name = "language_name") val languageName: String? = null,
    @Json(name = "date_updated") val dateUpdated: String? = null,
    @Json(name = "translations") val translations: Map<String, String> = emptyMap(),
)
