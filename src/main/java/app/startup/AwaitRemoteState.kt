package app.startup

import androidx.compose.runtime.snapshots.Snapshot
import app.core.Routes
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Startup block launched from [StartupViewModel]'s init.
 *
 * Suspends until the remote state holds a value, then performs the **one-time** initial
 * navigation to [Routes.startDestination].
 */
internal class AwaitRemoteState(private val viewModel: StartupViewModel) {
    /**
     * Runs alongside the credentials check, which may already have set the gate.
     */
    suspend operator fun invoke() {
        // Suspend until the remote state holds a value
        viewModel.remoteState.userFlowReader.filterNotNull().first()

        // Navigate once when the remote state is available
        if (!viewModel.initialNavigationCompleted) {
            // Starts listening before the first navigate.
            viewModel.navigationChannel.startListening()
            viewModel.navigationChannel.navigate(Routes.startDestination())
            Snapshot.withMutableSnapshot {
                viewModel.initialNavigationCompleted = true
            }
        }

        // Set even when navigation was skipped, so the routed flag becomes true either way.
        viewModel.errorShown.value = true
    }
}
