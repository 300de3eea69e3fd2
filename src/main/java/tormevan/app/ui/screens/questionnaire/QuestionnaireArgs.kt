package tormevan.app.ui.screens.questionnaire

import com.squareup.moshi.JsonClass

/**
 * Arguments of the questionnaire screen; id names the questionnaire form to show, null when the
 * screen is opened without one.
 */
@JsonClass(generateAdapter = true)
data class QuestionnaireArgs(
    val id: Int? = null,
)
