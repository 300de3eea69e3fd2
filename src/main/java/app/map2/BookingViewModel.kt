package app.map2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import app.ui.payment.AndroidUtils
import app.ui.payment.CameraUtils
import app.ui.payment.MapDestination
import app.ui.payment.moveCameraToBadge
import app.zones.ZoneEntityState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The sharing map's handler of [SharingViewModel.intentEvents], built by [LifecycleFlowCollector]
 * with the screen's launcher, map, permissions and states. It moves the camera as the rental map's
 * app.booking.ui.RideEventHandler does: to a location, or over bounds with 24 dp of padding; to a
 * vehicle whose marker asks to be centred; back to the rider's last location; and, on the first
 * ping, to the rider or, with no location yet, to the first zone with a badge. Other intents leave
 * the map as it is.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class BookingViewModel(
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val map: GoogleMap,
    private val permissionsState: MultiplePermissionsState,
    private val context: Context,
    private val onNavigate: (MapDestination) -> Unit,
    private val selectedVehicle: State<SharingVehicle?>,
    private val viewModel: SharingViewModel,
    private val vehicles: State<List<SharingVehicle>?>,
    private val mapItems: State<List<ZoneEntityState>?>,
) : FlowCollector<Any> {

    /** Set once the map has been placed for the first ping. */
    private var placed = false

    override suspend fun emit(value: Any) {
        when (value) {
            is CenterLocation -> CameraUtils.animateCamera(map, value.location)
            is CenterLatLngBounds -> map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(value.latLngBounds, AndroidUtils.dpToPx(24f, context).toInt())
            )
            is SharingIntent.VehicleMarkerClicked ->
                map.animateCamera(CameraUpdateFactory.newLatLng(value.vehicle.coordinates.toLatLng()))
            SharingIntent.ReCenterMap -> {
                val location = viewModel.locationObserver.lastLocationFlow.value
                if (location != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                }
            }
            SharingIntent.Ping -> {
                if (!placed) {
                    placed = true
                    val location = viewModel.locationObserver.lastLocationFlow.value
                    if (location != null && permissionsState.allPermissionsGranted) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                    } else {
                        moveCameraToBadge(mapItems.value, map)
                    }
                }
            }
            else -> Unit
        }
    }
}
