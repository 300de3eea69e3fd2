package app.taxi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

// Collects the view model's refresh signals while the lifecycle is at least started
suspend fun LifecycleLocationCollector(
    viewModel: TaxiViewModel,
    lifecycleOwner: Lifecycle,
    onLocation: (Any?) -> Unit
) {
    // Signals are consumed only while STARTED. Ones sent while stopped wait in the channel's
    // buffer.
    viewModel.statusFlow
        .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
        .collect { onLocation(it) }
}
