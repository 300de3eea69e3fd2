package app.login

import kotlin.coroutines.Continuation

/**
 * Reports the failure when there is one; loading always ends.
 */
suspend fun smsError(viewModel: LoginViewModel, error: Throwable?) {
    if (error != null) {
        viewModel.errorReporter.handleNetworkError(error)
    }
    viewModel.loadingState.value = false
}

/**
 * [smsError] as a step that gets the failure, or null when a sign-in ended without one; the
 * compiled callers pass no continuation (null).
 */
class SmsErrorContinuation(
    val viewModel: LoginViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(error: Any?) = smsError(viewModel, error as Throwable?)
}
