package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.map.flow.ZoneOverlayManager
import app.map2.StationMarkerUpdate
import app.map2.ZoneBadgeUpdate
import app.overlay.ZoneRenderer
import app.zones.ZoneEntityState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.vehicle.Parking
import tormevan.rider.data.vehicle.Station

/**
 * The sharing map's zones: while [showBadges] is true the zones show as their badges (drawn by
 * [renderer]), otherwise as the overlays of [overlayManager]. Nothing is drawn until both
 * [showBadges] and [zones] are known. Runs again when the map, the zones, the flag or [revision]
 * change; its body is app.map2.ZoneBadgeUpdate (the compiled form is MapOverlayUtils.MapContent).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderVehicleMarker(
    map: GoogleMap,
    overlayManager: () -> ZoneOverlayManager,
    renderer: ZoneRenderer,
    zones: List<Any>?,
    showBadges: Boolean?,
    revision: Int
) {
    val context = LocalContext.current
    LaunchedEffect(map, zones, showBadges, revision) {
        (ZoneBadgeUpdate(showBadges, zones as List<ZoneEntityState>?, overlayManager, renderer, map, context, null) as suspend CoroutineScope.() -> Unit)()
    }
}

/**
 * The sharing map's parking places: the markers drawn before (read through [markers]) are always
 * removed first and an empty array is stored through [onMarkers]; then, when [parkings] are given,
 * [showParkings] is on and the zone badges are not shown ([showBadges] false), one marker is drawn
 * per parking, its icon's bottom centre on the parking, and the new markers are stored. Runs again
 * when the map, the parkings or either flag change (the compiled form is PromoChipGroups.chipGroup
 * with app.map2.ParkingMarkersContinuation).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PricingSectionsLayer(
    map: GoogleMap,
    markers: () -> Array<Marker>,
    onMarkers: (Array<Marker>) -> Unit,
    parkings: List<Any>?,
    showBadges: Boolean?,
    showParkings: Boolean
) {
    LaunchedEffect(map, parkings, showParkings, showBadges) {
        for (marker in markers()) {
            clearMarker(marker)
        }
        onMarkers(emptyArray())
        if (parkings != null && showParkings && showBadges == false) {
            val drawn = ArrayList<Marker>()
            for (parking in parkings as List<Parking>) {
                val marker = map.addMarker(
                    MarkerOptions()
                        .position(parking.location.toLatLng())
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromResource(2131231496))
                        .zIndex(12.0f)
                )
                // Markers the map could not build are skipped.
                if (marker != null) drawn.add(marker)
            }
            onMarkers(drawn.toTypedArray())
        }
    }
}

/**
 * The sharing map's dock stations: while [showStations] is on and the zone badges are not shown
 * ([showBadges] false) each station in [stations] has a marker (app.ui.payment.BitmapUtils'
 * pin with its free and total slots); otherwise every station marker is removed. The markers
 * drawn before are read through [markers] and the new marker to station id map is stored through
 * [onMarkers]. Nothing changes until both [showBadges] and [stations] are known. Runs again when
 * the map, the stations or either flag change; its body is app.map2.StationMarkerUpdate.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PromotionsLayer(
    map: GoogleMap,
    markers: () -> Map<*, *>,
    onMarkers: (Map<*, *>) -> Unit,
    stations: List<Any>?,
    showBadges: Boolean?,
    showStations: Boolean
) {
    val context = LocalContext.current
    LaunchedEffect(map, stations, showBadges, showStations) {
        (StationMarkerUpdate(showBadges, stations as List<Station>?, { markers() as Map<Marker, Int> }, showStations, { it: Any? -> onMarkers(it as Map<*, *>) }, context, map, null) as suspend CoroutineScope.() -> Unit)()
    }
}
