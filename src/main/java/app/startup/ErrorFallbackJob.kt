package app.startup

import androidx.compose.runtime.snapshots.Snapshot
import app.errors.UnauthorizedError
import app.ui.wrappers.RootDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Error handler for [StartupViewModel.launchErrorFallback]. On an auth error it navigates to the
 * startup screen, marks navigation as complete and sets errorShown; otherwise it retries after a delay.
 *
 * @param viewModel back-reference to [StartupViewModel].
 * @param scope forwarded [CoroutineScope] for retry calls.
 */
internal class ErrorFallbackJob(
    private val viewModel: StartupViewModel,
    private val scope: CoroutineScope,
) {
    /**
     * Returns true on every path. An auth error ends at the startup screen; any other error waits
     * and relaunches the token-refresh flow, with no limit on retries.
     */
    suspend operator fun invoke(failure: Throwable): Boolean {
        if (failure is UnauthorizedError) {
            viewModel.navigationChannel.navigate(RootDestination.Startup)
            // Setting the gate in a mutable snapshot applies the change atomically to snapshot
            // readers.
            Snapshot.withMutableSnapshot {
                viewModel.initialNavigationCompleted = true
            }
            viewModel.errorShown.value = true
        } else {
            // Waits 5 s before retrying the fallback request.
            delay(timeMillis = 5_000L)
            StartupViewModel.launchErrorFallback(viewModel, scope)
        }
        return true
    }
}
