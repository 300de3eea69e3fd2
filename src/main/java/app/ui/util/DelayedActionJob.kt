package app.ui.util

import kotlinx.coroutines.delay

class DelayedActionJob constructor(
    private val delayMillis: Long?,
    private val scopedViewModel: ScopedViewModel,
    private val action: suspend () -> Unit,
) {
    suspend fun run() {
        // A null delay runs the action immediately.
        delayMillis?.let { delay(it) }
        // The action runs through the view model's config rather than directly.
        scopedViewModel.config.runSuspending(action)
    }
}
