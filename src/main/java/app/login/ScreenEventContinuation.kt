package app.login

import kotlinx.coroutines.delay

/**
 * Hands the event to the screen, then clears loading after a pause.
 */
suspend fun screenEvent(viewModel: LoginViewModel, event: String) {
    viewModel.smsEvents.send(AlternativeRegistration(event))
    delay(300L)
    viewModel.loadingState.value = false
}
