package app.map

import androidx.lifecycle.p0_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

class MapLifecycleCollector(
    private val lifecycleOwner: x_2,
    private val viewModel: MapViewModel,
) {
    // Runs the map block each time the owner reaches STARTED.
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed; the block is cancelled on falling below STARTED
        // and restarted on return.
        p0_2.k(lifecycleOwner, w_2.STARTED, MapStartedBlock(viewModel, null))
    }
}
