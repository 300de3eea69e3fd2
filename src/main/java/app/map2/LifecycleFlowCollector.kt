package app.map2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.functions.MapScope
import app.render.ActivityLauncher
import app.ui.payment.EventSource
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Collects the view model's intent events, handing each one to a BookingViewModel built from the
 * launcher, state holders and callbacks passed in here.
 */
internal class LifecycleFlowCollector(
    private val viewModel: SharingViewModel,
    private val lifecycle: Lifecycle,
    private val launcher: ActivityLauncher,
    private val stateHolder: MapScope,
    private val eventSource: EventSource,
    private val context: Context,
    private val onResult: (Boolean) -> Unit,
    private val vehicleState: MutableState<SharingVehicle?>,
    private val bookingState: MutableState<ReservedVehicleResponse?>,
    private val rideState: MutableState<RideResponse?>
) {
    suspend fun run() {
        val events = viewModel.intentEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        // Suspends until the collecting coroutine is cancelled, so callers must launch this in a
        // scope tied to the screen.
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
