package belmetra

import kotlinx.coroutines.flow.first as t
import unnamed.navigateBack

internal class AwaitLocationRoute(private val viewModel: BelmeTraViewModel) {

    // Waits for the location setting, then closes the screen
    suspend operator fun invoke() {
        // Suspends until the location flow yields a value matching the condition in t, so
        // navigation only follows that.
        viewModel.settingsRepository.availabilityFlow.t { it == true }
        viewModel.navigator.navigateBack(
        "belmeTraRoute/{argumentPlaceholder}",
        true)
    }

}
