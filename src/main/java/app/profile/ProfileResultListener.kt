package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The profile screen's start block ([kind] 3), called once with the state holder's scope: it
 * loads the user (again every five seconds after a failure) and keeps the state in step with the
 * stored user and the rider settings. The collectors start on the main dispatcher's next turn, so
 * that the state holder is in place before their first values reach it.
 */
internal class ProfileResultListener(
    private val viewModel: ProfileViewModel,
    private val kind: Int,
) : (CoroutineScope) -> Any? {

    override fun invoke(scope: CoroutineScope): Any? {
        ProfileViewModel.launchSaveProfile(viewModel, scope)
        // The stored user (phone number, document row, saved card) and the rider settings (the
        // marketing e-mails checkbox), each value queued as a reducer of the state.
        scope.launch(Dispatchers.Main) {
            viewModel.repository.userFlowReader.filterNotNull().collect(SettingsCollector(viewModel, 1))
        }
        scope.launch(Dispatchers.Main) {
            viewModel.navigator.dataStore.filterNotNull().collect(SettingsCollector(viewModel, 0))
        }
        return Unit
    }
}
