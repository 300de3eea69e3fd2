/*
 * Collects the view model's intent events only while the lifecycle is at least STARTED. Each event
 * goes to a BookingViewModel built from the launcher, map, permission state, context, result
 * callback, view model and the three observed states. flowWithLifecycle starts collection whenever
 * the lifecycle reaches STARTED and cancels it when the lifecycle drops below that. run suspends
 * until the calling coroutine is cancelled or the flow completes.
 */
package app.map2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.accompanist.permissions.MultiplePermissionsState as EventSource
import app.ui.payment.MapDestination
import app.zones.ZoneEntityState
import tormevan.rider.data.vehicle.SharingVehicle

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
internal class LifecycleFlowCollector(
    private val viewModel: SharingViewModel,
    private val lifecycle: Lifecycle,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val stateHolder: MapScope,
    private val eventSource: EventSource,
    private val context: Context,
    private val onResult: (MapDestination) -> Unit,
    private val vehicleState: State<SharingVehicle?>,
    private val bookingState: State<List<SharingVehicle>?>,
    private val rideState: State<List<ZoneEntityState>?>
) {
    suspend fun run() {
        val events = viewModel.intentEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        // BookingViewModel serves as the FlowCollector here, so one instance handles every event
        // of this collection.
        events.collect(
            BookingViewModel(
                launcher,
                stateHolder,
                eventSource,
                context,
                onResult,
                vehicleState,
                viewModel,
                bookingState,
                rideState
            )
        )
    }
}
