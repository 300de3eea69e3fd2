package app.taxi.lookingdriver

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.ui.components.fitCameraToRoute
import com.google.android.gms.maps.GoogleMap

/**
 * While [lifecycle] is at least STARTED, fits the camera to the ride's route again at each height
 * of the looking-for-a-driver card ([RideScreenState.intState], which the card reports and the map
 * keeps clear as its bottom padding), once the map exists.
 */
suspend fun collectSheetHeight(
    state: RideScreenState,
    lifecycle: Lifecycle,
    viewModel: LookingDriverViewModel,
    context: Context,
    mapScopeState: State<GoogleMap?>,
) {
    state.intState
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect {
            mapScopeState.value?.let { fitCameraToRoute(it, viewModel, context) }
        }
}
