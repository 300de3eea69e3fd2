package app.ui.payment

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.map2.LifecycleFlowCollector
import app.map2.SharingViewModel
import app.zones.ZoneEntityState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.GoogleMap
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The home map's event loop: the view model's intents, handled while the screen is started, by
 * app.map2.LifecycleFlowCollector with the screen's launcher, map, permissions and states. It
 * returns only when the calling effect is cancelled.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun handleMapEvents(
    viewModel: SharingViewModel,
    lifecycle: Lifecycle,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    camera: GoogleMap,
    permissionsState: MultiplePermissionsState,
    context: Context,
    onNavigate: (MapDestination) -> Unit,
    selectedVehicle: State<SharingVehicle?>,
    vehicles: State<List<SharingVehicle>?>,
    mapItems: State<List<ZoneEntityState>?>,
) {
    LifecycleFlowCollector(
        viewModel,
        lifecycle,
        intentSenderLauncher,
        camera,
        permissionsState,
        context,
        onNavigate,
        selectedVehicle,
        vehicles,
        mapItems,
    ).run()
}
