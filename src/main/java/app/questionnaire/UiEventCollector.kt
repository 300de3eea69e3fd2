/*
 * Forwards each action-flow event to a callback, suspending while collecting.
 */
package app.questionnaire

class UiEventCollector(
    private val viewModel: QuestionnaireViewModel,
    private val onEvent: (ApiErrorEvent) -> Unit
) {
    suspend fun collect() {
        viewModel.actionFlow.collect { event -> onEvent(event) }
    }
}
