package app.startup

import androidx.compose.runtime.snapshots.Snapshot
import app.ui.wrappers.RootDestination
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Startup block launched from [StartupViewModel]'s init.
 *
 * Reads the stored credentials and either sends the user to the startup screen (no access token)
 * or starts one of the request flows of [StartupViewModel].
 */
internal class CheckStaleSettings(
    private val viewModel: StartupViewModel,
    private val scope: CoroutineScope,
) {
    /**
     * Reads only the first stored credentials value; later changes to the credentials are not
     * followed here.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val currentSettings = viewModel.credentialsRepository.appPreferences.first()

        // An empty access token counts as logged out. The startup screen is shown and the gate is
        // set, so the later remote-state navigation is skipped.
        if (currentSettings.accessToken.isEmpty()) {
            // Not logged in: navigate to startup
            viewModel.navigationChannel.navigate(RootDestination.Startup)
            Snapshot.withMutableSnapshot {
                viewModel.initialNavigationCompleted = true
            }
            viewModel.errorShown.value = true
        } else {
            // Logged in: a token last updated more than 14 days ago goes through the fallback flow,
            // otherwise the recovery flow is started.
            val fourteenDaysAgoMillis = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -14) }.timeInMillis
            // Compared in epoch milliseconds. For example, if the check runs at day 30, a refresh
            // at day 15 is within 14 days and takes the recovery flow, while a refresh at day 10
            // takes the fallback flow.
            val lastTokenRefresh = currentSettings.accessTokenLastUpdateTimestamp

            // The comparison is strict, so a timestamp exactly 14 days old goes to the recovery
            // flow.
            if (lastTokenRefresh < fourteenDaysAgoMillis) {
                StartupViewModel.launchErrorFallback(viewModel, scope)
            } else {
                StartupViewModel.launchErrorRecovery(viewModel, scope)
            }
        }
    }
}
