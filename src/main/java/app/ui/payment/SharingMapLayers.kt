package app.ui.payment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.map2.MapLaunchContinuation
import app.map2.MarkerUpdateContinuation
import tormevan.rider.data.vehicle.SharingVehicle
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

/**
 * The sharing map's vehicles. The markers drawn are kept as a marker to vehicle map, read through
 * [markers] and stored through [onMarkers]; a new marker is added to it through [onMarkerAdded]
 * and a dropped one taken out through [onMarkerRemoved]. Once the settings (the pin colour
 * [pinColor], the selected vehicle's colour [selectedColor], [smallPins]) and both map flags
 * ([showBadges], [zoomedOut]) are known, app.map2.VehicleMarkerSync brings the markers in line with
 * [vehicles] each time the lifecycle reaches STARTED (app.map2.MapLaunchContinuation): while the
 * zone badges show only the vehicles of [rideVehicleIds] stay, and with small pins on, a zoomed-out
 * map or the badges draw the vehicles that are not selected as small dots of [pinColor]. When the
 * selection changes app.map2.MarkerUpdateContinuation draws the vehicle selected before
 * ([drawnSelection]) as an unselected one again and [selectedVehicle] as selected, then hands the
 * drawn selection to [onSelectionDrawn].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeSheetContent(
    map: GoogleMap,
    markers: () -> Map<*, *>,
    onMarkers: (Map<*, *>) -> Unit,
    onMarkerAdded: (Marker, SharingVehicle) -> Unit,
    onMarkerRemoved: (Marker) -> Unit,
    vehicles: List<Any>?,
    showBadges: Boolean?,
    pinColor: String?,
    selectedColor: String?,
    smallPins: Boolean?,
    zoomedOut: Boolean?,
    location: () -> Location?,
    selectedVehicle: SharingVehicle?,
    drawnSelection: SharingVehicle?,
    onSelectionDrawn: (SharingVehicle?) -> Unit,
    rideVehicleIds: List<Any>
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The small pin: a soft grey shadow, a disc of the pin colour (given without a leading hash)
    // and a white centre, as VehicleMarkerKt's renderVehicleMarker draws it.
    val markerIcon = remember(context, pinColor) {
        if (pinColor != null) {
            val size = AndroidUtils.dpToPx(17f, context).toInt() + 2
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val center = canvas.width / 2.0f
            val shadowPaint = Paint()
            shadowPaint.setDither(true)
            shadowPaint.setAntiAlias(true)
            shadowPaint.setShader(RadialGradient(center, center, center - 1, Color.parseColor("#525252"), 0, Shader.TileMode.CLAMP))
            shadowPaint.setAlpha(200)
            canvas.drawCircle(center, center, center - 1, shadowPaint)
            val fillPaint = Paint()
            fillPaint.setColor(Color.parseColor("#" + pinColor))
            fillPaint.setStyle(Paint.Style.FILL)
            fillPaint.setDither(true)
            fillPaint.setAntiAlias(true)
            canvas.drawCircle(center, center, AndroidUtils.dpToPx(14f, context).toInt() / 2.0f, fillPaint)
            fillPaint.setColor(-1)
            canvas.drawCircle(center, center, AndroidUtils.dpToPx(10.5f, context).toInt() / 2.0f, fillPaint)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            null
        }
    }
    LaunchedEffect(map, vehicles, markerIcon, showBadges, smallPins, zoomedOut, selectedColor, lifecycle) {
        MapLaunchContinuation(
            showBadges,
            markerIcon,
            smallPins,
            vehicles as List<SharingVehicle>?,
            zoomedOut,
            selectedColor,
            lifecycle,
            { markers() as Map<Marker, SharingVehicle> },
            location,
            { onMarkers(it) },
            rideVehicleIds as List<Int>,
            selectedVehicle,
            context,
            map,
            onMarkerAdded
        )
    }
    LaunchedEffect(map, selectedVehicle, selectedColor, markerIcon) {
        MarkerUpdateContinuation(
            markerIcon,
            selectedColor,
            { markers() as Map<Marker, SharingVehicle> },
            drawnSelection,
            selectedVehicle,
            onSelectionDrawn,
            rideVehicleIds as List<Int>,
            showBadges,
            onMarkerRemoved,
            smallPins,
            zoomedOut,
            context
        )
    }
}
