/*
 * Wraps the stored score, which may be null, in a QuestionnaireBody and returns the repository
 * api's submitQuestionnaire response on invoke.
 */
package app.auth

import tormevan.rider.data.user.QuestionnaireBody
import tormevan.rider.data.user.QuestionnaireResponse

class QuestionnaireLambda(
    private val repository: AuthRepository,
    private val score: Int?
) : suspend () -> QuestionnaireResponse {
    override suspend fun invoke(): QuestionnaireResponse =
        repository.api.submitQuestionnaire(QuestionnaireBody(score))
}
