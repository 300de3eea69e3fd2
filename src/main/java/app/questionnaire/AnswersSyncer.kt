/*
 * Merges a questionnaire response's field values into Compose answer state and then sets the
 * completed flag. A change of selected id replaces all answers; otherwise only missing or empty
 * answers are filled.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import tormevan.rider.data.user.QuestionnaireResponse

class AnswersSyncer(
    private val selectedId: Long?,
    private val response: QuestionnaireResponse,
    private val previousIdState: MutableState<Long?>,
    private val answersState: MutableState<Map<Int, String>>,
    private val completedState: MutableState<Boolean>
) {
    fun sync() {
        val fields = response.inputFields

        // if the questionnaire has changed or is fresh, reset everything
        if (previousIdState.value != selectedId) {
            answersState.value = fields.associate { it.id to (it.value ?: "") }
            previousIdState.value = selectedId
        } else {
            // otherwise, only fill in the gaps
            val answers = answersState.value
            val toAdd = fields.mapNotNull { field ->
                val currentVal = answers[field.id]
                // For example, answers {1:"a", 2:""} with field values 1="x" and 2="y" become
                // {1:"a", 2:"y"}. A null field value is stored as an empty string.
                if (currentVal.isNullOrEmpty()) {
                    field.id to (field.value ?: "")
                } else null
            }
            answersState.value = answersState.value + toAdd
        }

        // Both branches reach this line, so each sync ends with completed set to true.
        completedState.value = true
    }
}
