package app.profile

import app.analytics.Analytics
import com.onesignal.OneSignal
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import link.confirm.MultiTypeHolder
import app.ui.util.ScopedViewModel
import app.ui.util.TextFieldState

class ProfileViewModel(
    val navigator: SettingsRepository,
    val store: CoroutineUtils,
    val repository: AuthRepository,
    val onResult: LocalizationRepository,
    analytics: Analytics
) : ScopedViewModel() {

    /**
     * Exposes the repository's user flow directly, so the screen sees the same profile updates the
     * repository emits.
     */
    val userProfile = repository.userFlowReader
    init {
        // Runs once per ViewModel instance. Both the trigger and the analytics event fire on
        // creation, not on each recomposition.
        OneSignal.InAppMessages.addTrigger("screen", "profile")
        analytics.logEvent("PROFILE_OPENED")
    }

    /**
     * The initial state starts with the first flag true and the empty text field, so the screen
     * begins in its loading state until ProfileResultListener updates it.
     */
    override val config: MultiTypeHolder<ProfileViewState> = MultiTypeHolder(
        scope = viewModelScope,
        initialState = ProfileViewState(
            true,
            false,
            false,
            "",
            TextFieldState(),
            "",
            false,
            false,
            true,
            false,
            false,
            false
        ),
        handler = ProfileResultListener(this, 3),
        8
    )
    /** Loads the user again in [scope], with the same success and failure steps as the first load. */
    fun startObserving(scope: kotlinx.coroutines.CoroutineScope) = launchSaveProfile(this, scope)

    companion object {
        @JvmStatic
        fun launchSaveProfile(viewModel: ProfileViewModel, scope: kotlinx.coroutines.CoroutineScope) {
            // Runs ProfileRefreshAction through the store in viewModelScope. The loaded user goes
            // to UserObserver, which puts it into the state; a failure goes to
            // ProfileDelayedClose, which loads again five seconds later.
            viewModel.store.launchRequest(
                viewModel.viewModelScope,
                block = ProfileRefreshAction(viewModel, null),
                onSuccess = UserObserver(viewModel, null) as suspend (Any?) -> Unit,
                onError = ProfileDelayedClose(viewModel, scope, null) as suspend (Throwable) -> Unit
            )
        }
    }
}
