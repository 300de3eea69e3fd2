package app.profile

import app.ui.util.ScopedViewModel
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
        // The stored user: phone number, document row and saved card.
        scope.launch(Dispatchers.Main) {
            viewModel.repository.userFlowReader.filterNotNull().collect { user ->
                ScopedViewModel.launchInScope(viewModel, UserStateReducer(user, 1))
            }
        }
        // The rider settings: whether the marketing e-mails checkbox is shown.
        scope.launch(Dispatchers.Main) {
            viewModel.navigator.dataStore.filterNotNull().collect { settings ->
                ScopedViewModel.launchInScope(viewModel) { state ->
                    ProfileViewState.`copy$default`(
                        state as ProfileViewState, false, false, null, null, null, false, false,
                        false, false, false, settings.marketingEmailsCheckboxEnabled, 12287,
                    )
                }
            }
        }
        return Unit
    }
}
