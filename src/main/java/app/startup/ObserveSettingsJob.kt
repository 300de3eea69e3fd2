package app.startup

/**
 * Startup block launched from [StartupViewModel]'s init.
 *
 * Collects the rider settings and updates [StartupViewModel.brandingState] with the colours
 * derived via [StartupViewModel.toThemeColors].
 */
internal class ObserveSettingsJob(
    private val viewModel: StartupViewModel,
) {
    suspend operator fun invoke() {
        // Never completes while the settings keep emitting, so it lives as long as its coroutine.
        viewModel.userFlow.dataStore.collect { settings ->
            viewModel.rootGraphParams.update(StartupViewModel.toThemeColors(settings))
        }
    }
}
