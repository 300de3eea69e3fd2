package app.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Hands the event to the screen, then clears loading after a pause.
 */
suspend fun screenEvent(viewModel: LoginViewModel, event: String) {
    viewModel.smsEvents.send(AlternativeRegistration(event))
    delay(300L)
    viewModel.loadingState.value = false
}

/**
 * [screenEvent] as the step that gets a sign-in's token; the compiled callers pass no
 * continuation (null).
 */
class ScreenEventContinuation(
    val viewModel: LoginViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(token: Any?) = screenEvent(viewModel, token as String)
}
