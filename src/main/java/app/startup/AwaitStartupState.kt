package app.startup

/**
 * Request block of [StartupViewModel.launchErrorFallback]: refreshes the token through the
 * remote repository and returns its result.
 *
 * @param viewModel the [StartupViewModel] owning the remote state repository.
 */
internal class AwaitStartupState(private val viewModel: StartupViewModel) {
    /**
     * The result is passed to the success handler of the fallback flow.
     */
    suspend operator fun invoke() = viewModel.remoteState.refreshToken()
}
