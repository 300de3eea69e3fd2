package app.startup

/**
 * Request block of [StartupViewModel.launchErrorRecovery]: loads the signed-in rider, whose
 * arrival in the remote state lets [AwaitRemoteState] open the home graph.
 */
internal class LoadStartupDataJob(private val viewModel: StartupViewModel) {
    suspend operator fun invoke() = viewModel.remoteState.loadUser()
}
