/*
 * Collects the screen state's map flow only while the lifecycle is at least STARTED. Each value
 * goes to a MapStateCollector built from the ride view model, the context and the three mutable
 * stores. run suspends until the flow ends or its coroutine is cancelled.
 */
package app.ride2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.map2.MapStateCollector
import android.content.Context
import androidx.compose.runtime.MutableState

class RideStateLoader(
    private val viewModel: RideScreenState,
    private val lifecycleOwner: Lifecycle,
    private val rideViewModel: BraveVanViewModel,
    private val context: Context,
    private val primaryStore: MutableState<Any>,
    private val secondaryStore: MutableState<Any>,
    private val tertiaryStore: MutableState<Any>
) {
    suspend fun run() {
        viewModel.mapStateFlow.flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .collect(MapStateCollector(rideViewModel, context, primaryStore, secondaryStore, tertiaryStore, 2))
    }
}
