/*
 * Calls ComposeSupport with the view model inside repeatOnLifecycle(CREATED), so it runs while the
 * lifecycle is at least CREATED and stops at DESTROYED.
 */
package app.location2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun createdStateCollector(
    lifecycle: Lifecycle,
    viewModel: RideScreenState
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ComposeSupport(viewModel)
    }
}
