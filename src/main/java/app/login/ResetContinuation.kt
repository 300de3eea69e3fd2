package app.login

import app.core.ResetRoutes
import kotlinx.coroutines.delay

/**
 * Listening starts before navigating so the reset route is observed.
 */
suspend fun reset(viewModel: LoginViewModel) {
    viewModel.navigator.startListening()
    val destination = ResetRoutes.resetRoute()
    viewModel.navigator.navigate(destination)
    delay(300L)
    viewModel.loadingState.value = false
}
