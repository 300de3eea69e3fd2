package app.login

import androidx.lifecycle.ViewModel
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
}
