/*
 * Runs one TaxiLoadCoroutine block, built once, each time the lifecycle reaches STARTED, and
 * cancels it whenever the lifecycle drops below.
 */
package app.location2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun startedStateCollector(
    lifecycle: Lifecycle,
    viewModel: RideScreenState
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, TaxiLoadCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
