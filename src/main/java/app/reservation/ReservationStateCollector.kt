/*
 * Forwards reservation events to a callback only while the lifecycle is at least started, either
 * through collect() or through the suspend-lambda form.
 */
package app.reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReservationStateCollector(
    private val viewModel: ReservationViewModel,
    private val lifecycle: Lifecycle,
    private val callback: (Any) -> Unit,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /** The dialog's LaunchedEffect runs this: it collects until the effect leaves. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Events sent while the lifecycle is stopped stay in the channel's buffer until collection
        // resumes, because receiveAsFlow takes them only when they are collected.
        viewModel.reservationFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect(IdVerificationEventCollector(callback, 5))
    }
}
