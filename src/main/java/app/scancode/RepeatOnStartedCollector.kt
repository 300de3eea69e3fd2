/*
 * Runs the scan screen's navigation collector each time the lifecycle reaches started, and cancels
 * it when the lifecycle drops below started.
 */
package app.scancode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnStartedCollector(
    private val lifecycle: Lifecycle,
    private val viewModel: ScanCodeViewModel
) {
    suspend fun collect() {
        lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = { ScanCodeStateCollector(viewModel).collect() }
        )
    }
}
