package app.cards.delete

/**
 * Suspending action that deletes the card through [DeleteCardViewModel.deleteCardUseCase].
 */
class DeleteCardSuspendLambda(
    private val viewModel: DeleteCardViewModel,
) : suspend () -> Any? {
    /**
     * The result is whatever deleteCard returns, passed through untyped so any value can leave the
     * lambda.
     */
    override suspend fun invoke(): Any? =
        viewModel.deleteCardUseCase.deleteCard()
}
