/*
 * Collects the ride screen state's rideAnswer only while the lifecycle is at least STARTED. Each
 * answer is wrapped in a fresh mutableStateOf and handled at once by a new RideStateHandler that
 * uses the navigator.
 */
package app.taxi2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import app.location2.RideScreenState
import app.taxi.RideStateHandler
import kotlinx.coroutines.CoroutineScope

class ObserveRideState(private val viewModel: RideScreenState, private val lifecycle: Lifecycle, private val navigator: NavController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.rideAnswer
            .flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
            .collect { state -> RideStateHandler(this.navigator, mutableStateOf(state), null).invokeSuspend(Unit) }
    }

}
