/*
 * Restarts CollectSelectedStops each time the lifecycle enters STARTED. repeatOnLifecycle cancels
 * the running collection when the lifecycle falls below STARTED and builds a fresh collector on
 * the next start. collect returns only once the lifecycle is destroyed.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.location2.RideScreenState
import app.startup3.StartupFlow

internal class CollectWhileStarted(
    private val lifecycleOwner: Lifecycle,
    private val viewModel: RideScreenState,
    private val stopsRepository: NavController,
    private val screenState: MutableState<StartupFlow?>
) {

    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectSelectedStops(viewModel, stopsRepository, screenState).collect()
        }
    }
}
