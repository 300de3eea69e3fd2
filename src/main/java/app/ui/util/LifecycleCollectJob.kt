package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class LifecycleCollectJob constructor(
    private val lifecycle: Lifecycle,
    private val bundle: StateFlow<*>,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form that compiled callers build the effect's block with: the trailing completion is
     * the one that a new block starts without.
     */
    constructor(lifecycle: Lifecycle, bundle: StateFlow<*>, action: () -> Unit, completion: Continuation<*>?) : this(lifecycle, bundle, action)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Collection stops below STARTED and restarts on return, so the action fires again with
        // the current value.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowCollectJob(bundle, action).run()
        }
    }
}
