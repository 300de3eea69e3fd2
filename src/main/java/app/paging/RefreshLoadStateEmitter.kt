package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalPagingApi::class)
class RefreshLoadStateEmitter {
    suspend fun emit(
        collector: FlowCollector<Boolean>
    ) {
        // No refresh state is available here, so this always emits false.
        val refreshState: RemoteMediator.InitializeAction? = null
        // With refreshState fixed to null this comparison is always false.
        val isLoading = refreshState == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
        collector.emit(isLoading)
    }
}
