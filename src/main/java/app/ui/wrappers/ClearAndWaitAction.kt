/*
 * Starts navigation listening, navigates to the after-login route, waits 300 ms, then clears the
 * view model's loading flag.
 */
package app.ui.wrappers

import app.core.Routes
import kotlinx.coroutines.delay

class ClearAndWaitAction(private val viewModel: SignUpViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.navigation.startListening()
        viewModel.navigation.navigate(Routes.afterLogin())
        delay(300L)
        viewModel.loadingFlag.value = false
    }
}
