package app.ride

import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.w_2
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
    suspend operator fun invoke() = ViewModelKt.d(viewModel.requestFlow, lifecycleOwner, w_2.STARTED).collect { event ->
        action(event)
    }
}
