/*
 * Saves the screen's answers through the repository and returns the first value the save call's
 * flow emits. With a questionnaire id, every answer is sent unchanged.
 */
package app.questionnaire

import kotlinx.coroutines.flow.first
import tormevan.rider.data.user.QuestionnaireResponse

internal suspend fun filterEmptyAnswers(
    viewModel: QuestionnaireViewModel,
    saveState: QuestionnaireSave,
    response: QuestionnaireResponse,
): Any? {
    // For example, with no id, answers {1:"", 2:"x"} send both fields when the loaded field 1 has
    // a value. They send only {2:"x"} when that field is empty or missing.
    return viewModel.dataSource.saveQuestionnaire(
            questionnaireId = viewModel.args.id,
            answers =
                // Without a questionnaire id, an empty answer is only sent when its field carries a value
                viewModel.args.id?.let { saveState.inputFields }
                    ?: saveState.inputFields.filter { kv ->
                        kv.value.isNotEmpty() ||
                            ((response.inputFields.firstOrNull { it.id == kv.key })?.value
                                ?.isNotEmpty() == true)
                    },
        )
        .flow
        .first()
}
