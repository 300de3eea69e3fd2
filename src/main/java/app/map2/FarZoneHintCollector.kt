package app.map2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.payment.visibleSpanMeters
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 of the merged app.map2.MapStateCollector: on each camera change of the sharing map it
 * sets whether the far-zone hint shows and whether the map is zoomed out (zoom 13.6 or less, and
 * no far-zone hint), and bumps the camera counter.
 */
class FarZoneHintCollector(
    private val viewModel: SharingViewModel,
    private val mapState: GoogleMap,
    private val farZoneHint: MutableState<Boolean?>,
    private val zoomedOut: MutableState<Boolean?>,
    private val counter: MutableIntState
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The far-zone hint shows only when a ride can proceed, some zone has a badge, and
        // more than 10000 m of map is visible.
        val showFarZoneHint = if (viewModel.canProceedWithRide(false)) {
            val zoneWithBadge = viewModel.zonesState.value?.firstOrNull { it.zone.badge != null }
            zoneWithBadge != null && visibleSpanMeters(mapState) > 10000f
        } else {
            false
        }
        farZoneHint.value = showFarZoneHint
        zoomedOut.value = if (farZoneHint.value == true) false else mapState.cameraPosition.zoom <= 13.6f
        // Bumped on every camera emission so observers recompose even when both flags stay
        // the same.
        counter.intValue = counter.intValue + 1
    }
}
