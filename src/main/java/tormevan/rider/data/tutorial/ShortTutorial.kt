package tormevan.rider.data.tutorial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A short tutorial: its title and its steps.
 */
@JsonClass(generateAdapter = true)
data class ShortTutorial(
    @Json(name = "title") val title: String? = null,
    @Json(name = "steps") val steps: List<TutorialStep> = emptyList(),
)
