/*
 * Backs the alternative sign-up screen. Construction decodes the screen arguments, creates the
 * loading flag and a buffered event channel, and reports the screen to OneSignal and analytics.
 * onContinue passes helper objects from this package to navigator.launchRequest, and they read
 * repository, args, loading and events from here. The screen reads events through viewEvents,
 * which comes from receiveAsFlow, so each event reaches only one collector.
 */
package app.dispatch2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import com.onesignal.OneSignal
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs

class AlternativeRegistrationViewModel(
    val navigator: CoroutineUtils,
    val repository: AuthRepository,
    val userRepository: NavigationController,
    val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val args: AlternativeRegistrationArgs
    val loading: MutableStateFlow<Boolean>
    val events: Channel<RouteMarker>
    val viewEvents: Flow<RouteMarker>

    init {
        // The screen argument arrives as URL-encoded JSON
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The cast turns fromJson's nullable result into a non-null one, so a JSON null throws
        // here; a missing argument has already thrown above.
        args = Moshi.Builder().build()
            .adapter(AlternativeRegistrationArgs::class.java)
            .fromJson(URLDecoder.decode(argument, "utf-8")) as AlternativeRegistrationArgs
        // Starts false; RegisterResultCoroutine sets it back to false on some outcomes.
        loading = MutableStateFlow(false)
        // BUFFERED gives the channel the default buffer, so events sent before the screen collects
        // wait there.
        events = Channel(Channel.BUFFERED)
        viewEvents = events.receiveAsFlow()
        OneSignal.InAppMessages.addTrigger("screen", "alternative_sign_up")
        analytics.logEvent("ALTERNATIVE_SIGN_UP_OPENED")
    }

    /**
     * The form's continue: the registration goes to the server with the screen's token while
     * [loading] shows (ObserveStateJob); its answer goes to RegisterResultCoroutine, a failure
     * stops the spinner (SetFalseOnErrorLambda) and is reported.
     */
    @Suppress("UNCHECKED_CAST")
    fun onContinue(event: Continue) {
        navigator.launchRequest(
            scope = viewModelScope,
            onStart = ObserveStateJob(this, null) as suspend () -> Unit,
            block = RegisterCoroutine(this, event),
            onSuccess = RegisterResultCoroutine(this),
            onError = SetFalseOnErrorLambda(this, null) as suspend (Throwable) -> Unit,
        )
    }
}
