package app.taxi

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the map circles after a short delay if the state is still set
class DelayedDismissTask(
    private val viewModel: TaxiViewModel,
    private val visibilityState: MutableState<Boolean>
) {
    suspend fun run() {
        // The state is checked after the delay, so circles are cleared only if it is still set 40
        // ms later.
        delay(40L)
        if (visibilityState.value) {
            viewModel.mapFragmentState.clearCircles()
        }
    }
}
