/*
 * Wraps CollectControlFlowState as a suspending function of a CoroutineScope. The scope passed to
 * invoke is not used. The work runs in the scope that repeatOnLifecycle provides, so it is
 * cancelled below STARTED and rerun from the start on each return to STARTED.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.startup3.StartupFlow
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.app.ControlFlow

internal class ObserveControlFlowSelection(
    private val controlFlows: List<ControlFlow>?,
    private val lifecycleOwner: Lifecycle,
    private val selectedFlowState: MutableState<StartupFlow?>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The home screen's LaunchedEffect runs this. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // This check is made once, on entry. Nothing starts unless control flows exist, no flow is
        // selected yet and loading is true.
        if (controlFlows != null && selectedFlowState.value == null && loadingState.value) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectControlFlowState(
                    selectedFlowState,
                    loadingState,
                    lifecycleOwner,
                    viewModel,
                    controlFlows
                ).run(this)
            }
        }
    }
}
