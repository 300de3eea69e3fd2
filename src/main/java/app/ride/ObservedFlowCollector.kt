package app.ride

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Lifecycle

/**
 * Collection stops below STARTED, so events emitted while stopped are not delivered.
 */
class ObservedFlowCollector(
    private val viewModel: StartRideViewModel,
    private val lifecycleOwner: Lifecycle,
    private val action: (Any?) -> Unit,
) {
    // Forwards every event of the request flow while the owner is at least STARTED.
    suspend operator fun invoke() = viewModel.navigate.flowWithLifecycle(lifecycleOwner, State.STARTED).collect { event ->
        action(event)
    }
}
