/*
 * Turns the server's reaction-test response into one result event on the view model's channel. A
 * null remainingAttempts means success. Any value above zero allows a retry. Zero or below means
 * not safe.
 */
package app.reaction

import tormevan.rider.data.vehicle.TestReactionResponse

class ReactionResponseHandler(
    private val viewModel: ReactionTestViewModel,
    private val args: OnBigButtonClick
) {
    
    suspend fun handle(response: TestReactionResponse) {
        val remainingAttempts = response.remainingAttempts
        if (remainingAttempts != null) {
            // For example, 2 sends Failed(time, 2), while 0 sends NotSafe(time) and logs
            // REACTION_TEST_FAILED.
            if (remainingAttempts > 0) {
                viewModel.eventChannel.send(
                    Failed(
                        args.reactionTime,
                        remainingAttempts
                    )
                )
            } else {
                viewModel.analytics.logEvent("REACTION_TEST_FAILED")
                viewModel.eventChannel.send(
                    NotSafe(args.reactionTime)
                )
            }
        } else {
            viewModel.eventChannel.send(
                Success(args.reactionTime)
            )
            viewModel.analytics.logEvent("REACTION_TEST_SUCCESSFUL")
        }
    }
}
