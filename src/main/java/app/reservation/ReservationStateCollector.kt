package app.reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class ReservationStateCollector(
    private val viewModel: ReservationViewModel,
    private val lifecycle: Lifecycle,
    private val callback: (Any) -> Unit
) {
    /**
     * flowWithLifecycle stops collecting below STARTED, so events sent while stopped wait in the
     * buffered channel instead of reaching the callback.
     */
    suspend fun collect() {
        viewModel.reservationFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect(IdVerificationEventCollector(callback, 5))
    }
}
