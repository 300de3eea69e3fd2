package app.login

import app.core.Routes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Listening starts before navigating so the reset route is observed.
 */
suspend fun reset(viewModel: LoginViewModel) {
    viewModel.navigator.startListening()
    val destination = Routes.afterLogin()
    viewModel.navigator.navigate(destination)
    delay(300L)
    viewModel.loadingState.value = false
}

/**
 * [reset] as the step that runs once a sign-in has loaded the user; the compiled callers pass no
 * continuation (null).
 */
class ResetContinuation(
    val viewModel: LoginViewModel,
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = reset(viewModel)
}
