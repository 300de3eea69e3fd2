package app.paging

import kotlinx.coroutines.flow.FlowCollector

class RefreshLoadStateEmitter {
    suspend fun emit(
        collector: FlowCollector<Boolean>
    ) {
        // No refresh state is available here, so this always emits false.
        val refreshState: RefreshState? = null
        // With refreshState fixed to null this comparison is always false.
        val isLoading = refreshState == RefreshState.LAUNCH_INITIAL_REFRESH
        collector.emit(isLoading)
    }
}
