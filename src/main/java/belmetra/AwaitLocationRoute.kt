package belmetra

import kotlinx.coroutines.flow.first
import unnamed.navigateBack

internal class AwaitLocationRoute(private val viewModel: BelmeTraViewModel) {

    // Waits for the location setting, then closes the screen
    suspend operator fun invoke() {
        // Suspends until the location flow yields a value matching the condition given to first, so
        // navigation only follows that.
        viewModel.settingsRepository.availabilityFlow.first { it == true }
        viewModel.navigator.navigateBack(
        "belmeTraRoute/{argumentPlaceholder}",
        true)
    }

}
