package app.sharing

import androidx.compose.runtime.MutableState
import app.map.VerificationState
import app.map2.ObserveRideCoroutine
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

/**
 * The sharing map's click, marker and camera listeners, set on the map: the body of
 * app.map2.ObserveRideCoroutine, run once for the given map.
 */
suspend fun observeMapEvents(
    map: GoogleMap,
    scope: CoroutineScope,
    vehicleActions: VehicleActionsViewModel,
    viewModel: SharingViewModel,
    onResult: (Nothing) -> Unit,
    mapState: VerificationState?,
    pricingState: MutableState<*>,
    onAction: (Nothing) -> Unit
) {
    ObserveRideCoroutine(map, scope, vehicleActions, viewModel, onResult, mapState, pricingState, onAction, null)
        .invokeSuspend(Unit)
}
