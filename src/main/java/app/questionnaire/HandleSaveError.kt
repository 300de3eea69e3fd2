/*
 * Passes a failed save to the event router's network-error handling.
 */
package app.questionnaire

internal suspend fun handleSaveError(error: Throwable, viewModel: QuestionnaireViewModel) {
    viewModel.errorChannel.handleNetworkError(error)
}
