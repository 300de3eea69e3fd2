/*
 * Waits for the navigation controller to be ready, then feeds the view model's events to a
 * SwitchContinuation while the lifecycle is at least STARTED.
 */
package app.location2

import app.render.SwitchContinuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.activity.ActivityLauncher
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first

suspend fun flowStateCollector(
    rateLimiter: NavController,
    viewModel: RideScreenState,
    lifecycle: Lifecycle,
    navController: ActivityLauncher
) {
    // first() suspends until readyFlow emits once, so no event is handled before then; the emitted
    // value is dropped.
    rateLimiter.readyFlow.first()
    viewModel.events
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(
            SwitchContinuation(
                navController,
                rateLimiter,
                viewModel
            )
        )
}
