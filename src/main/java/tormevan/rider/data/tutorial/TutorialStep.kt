package tormevan.rider.data.tutorial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One step of a tutorial: its number, title and text, its image or video, and the ring drawn around
 * its picture (width, opacity, color).
 */
@JsonClass(generateAdapter = true)
data class TutorialStep(
    @Json(name = "number") val number: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "border_width") val borderWidth: Int? = null,
    @Json(name = "border_alpha") val borderAlpha: Float = 1f,
    @Json(name = "border_color") val borderColor: String? = null,
)
