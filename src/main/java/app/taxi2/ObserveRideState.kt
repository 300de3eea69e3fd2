package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.cache.NavController
import app.location2.RideScreenState
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the ride state only while the lifecycle is at least STARTED and routes each state to
 * navigation.
 */
class ObserveRideState(private val viewModel: RideScreenState, private val lifecycle: Lifecycle, private val navigator: NavController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.rideState.uiState
            .flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
            .collect(StateCollector(StateCallback(RideStateNavigator(4, this.navigator), 11), 1))
    }

}
