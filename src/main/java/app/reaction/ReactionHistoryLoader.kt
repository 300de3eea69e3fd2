/*
 * Sends the press's reaction time with the current test's id to submitReactionTestJob and returns
 * its result.
 */
package app.reaction

import app.scooter.ride.submitReactionTestJob

class ReactionHistoryLoader(
    private val viewModel: ReactionTestViewModel,
    private val args: OnBigButtonClick
) {
    
    suspend operator fun invoke() =
        submitReactionTestJob(viewModel.repository, viewModel.args.testData.id, args.reactionTime)
}
