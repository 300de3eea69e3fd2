/*
 * Suspends for the owner's lifecycle, starting EndRideRouteEffect each time it reaches STARTED and
 * cancelling it when it drops below STARTED.
 */
package app.endride

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RepeatOnStartedCollector(
    lifecycleOwner: LifecycleOwner,
    viewModel: EndRideViewModel
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        EndRideRouteEffect(viewModel = viewModel)
    }
}
