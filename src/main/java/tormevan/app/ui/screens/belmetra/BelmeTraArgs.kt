package tormevan.app.ui.screens.belmetra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the location alert sheet (belmeTraRoute) shows: the translation key of its description.
 */
@JsonClass(generateAdapter = true)
data class BelmeTraArgs(
    @Json(name = "descriptionKey") val descriptionKey: String,
)
