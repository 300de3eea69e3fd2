/*
 * Runs CollectUiStateJob each time the lifecycle reaches STARTED and cancels it below STARTED, so
 * uiState is collected only while started; invoke suspends until the lifecycle is destroyed.
 */
package app.map2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectJob(
    val lifecycleOwner: androidx.lifecycle.Lifecycle,
    val viewModel: VehicleActionsViewModel,
    val collector: Function1<Any?, Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectUiStateJob(viewModel, collector)
        )
    }
}
