package app.profile

import android.util.Patterns
import app.analytics.Analytics
import com.onesignal.OneSignal
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import link.confirm.MultiTypeHolder
import app.ui.util.ScopedViewModel
import app.ui.util.TextFieldState
import kotlinx.coroutines.flow.StateFlow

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
    /** The state that the screen shows, as [config] keeps it. */
    @Suppress("UNCHECKED_CAST")
    val viewState: StateFlow<ProfileViewState>
        get() = config.context as StateFlow<ProfileViewState>

    /**
     * Saves the edited name and e-mail through the user API. A malformed e-mail is marked on its
     * field and nothing is sent. While the request runs the save button shows its spinner; the
     * answer goes to UpdateUserHandler (which ends the save and shows the message the answer
     * carries, if any) and a failure to ErrorContinuation (which ends the save, so that it can be
     * tried again).
     */
    fun onSaveClick() {
        val state = viewState.value
        val email = state.emailTextField.text
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            launchInScope(this, { it: Any? ->
                val current = it as ProfileViewState
                current.copy(emailTextField = current.emailTextField.withError(""))
            })
            return
        }
        @Suppress("UNCHECKED_CAST")
        store.launchRequest(
            viewModelScope,
            onStart = { config.update { it.copy(saveButtonLoading = true) } },
            block = LoadMoreCredits(this, email, state),
            onSuccess = UpdateUserHandler(this, null) as suspend (Any?) -> Unit,
            onError = ErrorContinuation(this, null) as suspend (Throwable) -> Unit,
        )
    }

    /** Leaves the profile. */
    fun onBackClick() = navigationController.navigate(PopBackStackUpTo("profileRoute", true))

    /** Opens the language choice. */
    fun onLanguageClick() = navigationController.navigate(NavigateTo("changeLanguageRoute", null, null))

    /** Opens the legal documents. */
    fun onLegalDocsClick() = navigationController.navigate(NavigateTo("legalDocsRoute", null, null))

    /** Opens the saved card's deletion, whose dialog deletes the card. */
    fun onDeleteCardClick() = navigationController.navigate(NavigateTo("deleteCardRoute", null, null))

    /** Opens the logout confirmation, whose dialog ends the session. */
    fun onLogoutClick() = navigationController.navigate(NavigateTo("logoutRoute", null, null))

    /** Opens the account deletion, whose dialog deletes the account through the user API. */
    fun onDeleteAccountClick() = navigationController.navigate(NavigateTo("deleteAccountRoute", null, null))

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
