/*
 * Reports a failed submission through the error reporter, then sends ReactionError on the view
 * model's event channel.
 */
package app.reaction

import core.EventRouter

class ReactionErrorHandler(
    private val viewModel: ReactionTestViewModel
) {
    
    suspend fun handle(throwable: Throwable) {
        viewModel.errorReporter.handleNetworkError(throwable)
        viewModel.eventChannel.send(ReactionError)
    }
}
