package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

class LifecycleCollectJob constructor(
    private val lifecycle: Lifecycle,
    private val bundle: StateFlow<*>,
    private val action: () -> Unit,
) {
    suspend fun run() {
        // Collection stops below STARTED and restarts on return, so the action fires again with
        // the current value.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowCollectJob(bundle, action).run()
        }
    }
}
