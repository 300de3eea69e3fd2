/*
 * Finds the StartupFlow that matches the first control flow and publishes it into shared Compose
 * state along with the loading flag. The first ControlFlow's type is looked up among the
 * StartupFlow entries. With exactly one control flow, the match is stored at once. With several, a
 * request is launched, and its success and error handlers both receive an ApplyCurrentFlow built
 * from the match, the lifecycle and both states.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.coroutines.launchRequest
import app.startup3.CurrentFlowCoroutine as CollectLatestLambda
import app.startup3.StartupFlow
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.app.ControlFlow

internal class CollectControlFlowState(
    private val selectedFlowState: MutableState<StartupFlow?>,
    private val loadingState: MutableState<Boolean>,
    private val lifecycleOwner: Lifecycle,
    private val viewModel: MapViewModel,
    private val controlFlows: List<ControlFlow>
) {

    suspend fun run(scope: CoroutineScope) {
        // An empty list, or a type with no matching StartupFlow, returns early and leaves both
        // states unchanged.
        val firstFlow = controlFlows.firstOrNull() ?: return
        val startupFlow = StartupFlow.entries.firstOrNull {
            it.type == firstFlow.type
        } ?: return
        if (controlFlows.size > 1) {
            val clearLoading = ApplyCurrentFlow(
                lifecycleOwner,
                startupFlow,
                selectedFlowState,
                loadingState,
            )
            viewModel.application2.launchRequest(
                scope = scope,
                request = CollectLatestLambda(viewModel.model),
                onSuccess = CurrentFlowHandler(clearLoading, null),
                onError = ErrorCallback(clearLoading, null)
            )
        } else {
            selectedFlowState.value = startupFlow
            loadingState.value = false
        }
    }
}
