package app.reaction

class ReactionHistoryLoader(
    private val viewModel: ReactionTestViewModel,
    private val args: OnBigButtonClick
) {
    
    /**
     * Submits the measured time, which is -1 for an early press, under the current test's id.
     */
    suspend operator fun invoke() =
        viewModel.repository.submitReactionTest(viewModel.args.testData.id, args.value)
}
