package app.map

import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.w_2
import androidx.lifecycle.Lifecycle

class MapLifecycleCollector(
    private val lifecycleOwner: Lifecycle,
    private val viewModel: MapViewModel,
) {
    // Runs the map block each time the owner reaches STARTED.
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed; the block is cancelled on falling below STARTED
        // and restarted on return.
        ViewModelKt.k(lifecycleOwner, w_2.STARTED, MapStartedBlock(viewModel, null))
    }
}
