package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import core.EventRouter
import com.onesignal.OneSignal
import dispatch.DispatchChannel as SessionManager
import app.navigation.NavigationController
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Login screen state; opening it tags crash reports and logs analytics.
 */
class LoginViewModel(
	val prefs: CoroutineUtils,
	val authRepository: AuthRepository,
	val navigator: NavigationController,
	val sessionManager: SessionManager,
	val errorReporter: EventRouter,
	analytics: Analytics,
) : ViewModel() {
	/**
	 * Buffered so events sent before the screen collects are held, not dropped.
	 */
	val smsEvents = Channel<AlternativeRegistration>(Channel.BUFFERED)
	/**
	 * Each event reaches one collector only.
	 */
	val smsEventsFlow: Flow<AlternativeRegistration> = smsEvents.receiveAsFlow()
	/**
	 * Separate flags: sending covers the SMS request, loading covers other actions.
	 */
	val isSendingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val errorMessageState: MutableStateFlow<String?> = MutableStateFlow(null)
	val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

	init {
		OneSignal.InAppMessages.addTrigger("screen", "log_in")
		analytics.logEvent("LOGIN_OPENED")
	}

	/** Closes the dialog of the sign-in's error message (shown while there is one). */
	fun onUserNotFoundDialogDismissRequest() {
		errorMessageState.value = null
	}

	/**
	 * What the login screen asks for. A phone sign-in sends the SMS code (sending shows meanwhile)
	 * and opens the phone confirmation with the server's answer; a failure with a displayable
	 * message shows it, any other goes to the shared error handling. A Google sign-in needs the
	 * Credential Manager's Google ID option, which isn't available here: it ends as a sign-in that
	 * finds no Google credential does.
	 */
	@Suppress("UNCHECKED_CAST")
	fun onUiEvent(event: SignInMethod) {
		when (event) {
			is ContinueWithPhone -> prefs.launchRequest(
				scope = viewModelScope,
				onStart = ShowLoadingCoroutine(this, null) as suspend () -> Unit,
				block = RequestSmsContinuation(this, event, null),
				onSuccess = SmsResponseContinuation(this, event, null),
				onError = ErrorHandlingCoroutine(this, null) as suspend (Throwable) -> Unit,
			)
			is ContinueWithGoogle -> {
				loadingState.value = true
				viewModelScope.launch { SmsErrorContinuation(this@LoginViewModel, null)(null) }
			}
		}
	}
}
