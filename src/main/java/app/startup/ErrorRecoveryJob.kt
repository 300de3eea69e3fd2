package app.startup

import androidx.compose.runtime.snapshots.Snapshot
import app.errors.UnauthorizedError
import app.ui.wrappers.RootDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Error handler for [StartupViewModel.launchErrorRecovery]. It either forces the user to log in
 * (auth errors) or retries the request after a delay (any other error).
 *
 * @param viewModel back-reference to the [StartupViewModel] that owns navigation dispatch and the retry.
 * @param scope the [CoroutineScope] forwarded to the retry.
 */
internal class ErrorRecoveryJob(
    private val viewModel: StartupViewModel,
    private val scope: CoroutineScope,
) {
    /**
     * Returns true on every path. On an auth error the user is routed to the startup screen; on
     * any other error it waits and launches the recovery request again, with no limit on retries.
     */
    suspend operator fun invoke(failure: Throwable): Boolean {
        if (failure is UnauthorizedError) {
            viewModel.navigationChannel.navigate(RootDestination.Startup)
            // Writes the saved-state gate in a mutable snapshot so that snapshot observers see the
            // change as one atomic update.
            Snapshot.withMutableSnapshot {
                viewModel.initialNavigationCompleted = true
            }
            viewModel.errorShown.value = true
        } else {
            // Fixed 5 second pause between retries, so failures repeat at most about every 5 s.
            delay(timeMillis = 5_000L)
            StartupViewModel.launchErrorRecovery(viewModel, scope)
        }
        return true
    }
}
