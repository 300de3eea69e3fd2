/*
 * Refreshes the location, waits for the first non-null fix, then asks the view model to re-center
 * the map.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private suspend fun locationFlowCollector(scope: CoroutineScope, viewModel: SharingViewModel) {
    viewModel.locationObserver.refreshLocation(scope)
    // Suspends until a non-null location arrives, so re-centering waits for a fix.
    viewModel.locationObserver.locationFlow.filterNotNull().first()
    // Launched in viewModelScope, so it is not a child of the caller's scope.
    viewModel.viewModelScope.launch {
        viewModel.onIntent(SharingIntent.ReCenterMap)
    }
}
