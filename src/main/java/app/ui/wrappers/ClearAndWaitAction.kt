package app.ui.wrappers

import app.core.NavigationRoutes
import kotlinx.coroutines.delay

class ClearAndWaitAction(private val viewModel: SignUpViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Listening starts before navigating to the main route; loading clears 300 ms later so the
        // screen can change first.
        viewModel.countryRepository.startListening()
        viewModel.countryRepository.navigate(NavigationRoutes.mainRoute())
        delay(300L)
        viewModel.isLoading.value = false
    }
}
