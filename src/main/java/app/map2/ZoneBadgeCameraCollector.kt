package app.map2

import android.content.Context
import app.location2.RideScreenState
import app.overlay.ZoneLabel
import app.overlay.ZoneRenderer
import app.ui.payment.visibleSpanMeters
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.taxi.TaxiOperationalZone

/**
 * Kind 1 of the merged app.map2.MapStateCollector: on each camera event of the taxi map the
 * point under the map's centre goes to [callback]; then, with more than 10 km of half-height
 * visible, the zones' badges are drawn once (kept until cleared), and closer in they are cleared.
 */
class ZoneBadgeCameraCollector(
    private val callback: (LatLng) -> Unit,
    private val mapState: GoogleMap,
    private val overlay: ZoneRenderer,
    private val context: Context,
    private val viewState: RideScreenState,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val target: LatLng = mapState.cameraPosition.target
        callback.invoke(target)
        // Half the visible height: distance from the centre to the northern edge along the
        // same longitude.
        val distanceMeters = visibleSpanMeters(mapState)
        // Below 10 km of half-height the badges are cleared; above it they are drawn once
        // and kept until cleared.
        if (distanceMeters < 10_000f) {
            overlay.clear()
        } else {
            // Skips rebuilding while markers already exist, so badges are not duplicated
            // on every camera move.
            if (overlay.markers.isEmpty()) {
                val badges = viewState.operationalZones.value
                    .mapNotNull { zone: TaxiOperationalZone -> zone.badge?.let { ZoneLabel(zone.id, it.text, it.coordinates) } }
                overlay.render(mapState, context, badges, 0f)
            }
        }
    }
}
