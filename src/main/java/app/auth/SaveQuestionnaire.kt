/*
 * Wraps the optional questionnaire id and the answers keyed by Int into one body for
 * api.saveQuestionnaire.
 */
package app.auth

import tormevan.rider.data.user.SaveQuestionnaireBody

suspend fun AuthRepository.SaveQuestionnaire(
    questionnaireId: Int?,
    answers: Map<Int, String>,
) = api.saveQuestionnaire(SaveQuestionnaireBody(questionnaireId, answers))
