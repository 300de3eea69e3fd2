/*
 * Sends questionnaire arguments into the view model's intent channel, suspending until the channel
 * accepts them.
 */
package app.map2

import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs

private suspend fun `QuestionnaireSendContinuation`(
  viewModel: SharingViewModel,
  events: QuestionnaireArgs,
): Unit {
  viewModel.intentChannel.send(events)
}
