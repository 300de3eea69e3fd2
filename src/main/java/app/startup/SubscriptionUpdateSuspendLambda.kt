package app.startup

/**
 * Suspend block that runs the subscription update of [viewModel].
 */
class SubscriptionUpdateSuspendLambda(
    val viewModel: StartupViewModel,
) : suspend () -> Any? {

    /**
     * Returns whatever the repository's update returns.
     */
    override suspend fun invoke(): Any? = viewModel.subscriptionRepository.update()
}
