package tormevan.rider.data.tutorial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tutorials shown before a ride starts and after it ends, and the steps of the main tutorial
 * (the preferred ones when the server gives them).
 */
@JsonClass(generateAdapter = true)
data class Tutorials(
    @Json(name = "start_tutorials") val startTutorials: List<ShortTutorial> = emptyList(),
    @Json(name = "end_tutorials") val endTutorials: List<ShortTutorial> = emptyList(),
    @Json(name = "default_steps") val defaultSteps: List<TutorialStep> = emptyList(),
    @Json(name = "preferred_steps") val preferredSteps: List<TutorialStep>? = null,
)
