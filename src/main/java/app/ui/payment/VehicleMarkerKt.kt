/*
 * Draws and refreshes vehicle markers on a Google Map from Compose, plus small helpers for
 * distance and Json-only serializers. renderVehicleMarker runs two effects. The first waits for
 * the screen to be STARTED, gets a marker for each vehicle through createMarker and styles it with
 * showVehicle. The second walks the existing markers, matches each one's MarkerBounds tag to a
 * vehicle and passes it to refreshVehicle. refreshVehicle redraws a marker only on a change or a
 * highlight, then clears the tag's highlight so later passes skip it.
 */
@file:JvmName("VehicleMarkerKt")

package app.ui.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.map.icons.MapIconLoader
import app.ui.payment.AndroidUtils.dpToPx
import com.google.android.gms.maps.model.BitmapDescriptorFactory as BitmapDescriptors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.Marker as MapController
import tormevan.rider.data.vehicle.SharingVehicle
import app.map.MarkerBounds as VehicleState

@Composable
public fun renderVehicleMarker(
    mapScope: MapScope,
    onClick: () -> Unit,
    onVehicleSelected: (SharingVehicle?) -> Unit,
    createMarker: (MapScope, SharingVehicle) -> MapController?,
    onVehicleTapped: (SharingVehicle) -> Unit,
    vehicles: List<SharingVehicle>,
    isHighlighted: Boolean?,
    color: String?,
    selectedColor: String?,
    showIcon: Boolean?,
    isSelectable: Boolean?,
    onLongPress: () -> Unit,
    vehicle: SharingVehicle,
    selectedVehicle: SharingVehicle?,
    onMarkerRefreshed: (MapController) -> Unit,
    markers: List<MapController>
): Unit {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Round marker dot: soft shadow, colored disc and a white center
    val markerIcon = remember(context, color) {
        if (color != null) {
            // The color arrives without a leading '#', so "FF0000" becomes "#FF0000". parseColor
            // throws on text it cannot read.
            val req = "#" + color
            // If dpToPx(17f) gives 34, the square bitmap is 36 px, so center is 18 and the shadow
            // radius is 17.
            val size = dpToPx(17f, context).toInt() + 2
            val newInstance = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newInstance)
            var center = (canvas.width / 2.0f)
            val shadowPaint = Paint()
            shadowPaint.setDither(true)
            shadowPaint.setAntiAlias(true)
            var radius = center - 1
            var shadowColor = Color.parseColor("#525252")
            // Fades from gray at the center to a fully transparent color 0 at the edge.
            shadowPaint.setShader(RadialGradient(center, center, radius, shadowColor, 0, Shader.TileMode.CLAMP))
            shadowPaint.setAlpha(200)
            canvas.drawCircle(center, center, radius, shadowPaint)
            val fillPaint = Paint()
            fillPaint.setColor(Color.parseColor(req))
            fillPaint.setStyle(Paint.Style.FILL)
            fillPaint.setDither(true)
            fillPaint.setAntiAlias(true)
            // The 14dp size is truncated to whole pixels before halving, so 28 px gives a radius
            // of 14.
            radius = dpToPx(14f, context).toInt() / 2.0f
            canvas.drawCircle(center, center, radius, fillPaint)
            radius = dpToPx(10.5f, context).toInt() / 2.0f
            // -1 is opaque white. Over the colored disc, this smaller 10.5dp disc leaves a colored
            // ring.
            fillPaint.setColor(-1)
            canvas.drawCircle(center, center, radius, fillPaint)
            BitmapDescriptors.fromBitmap(newInstance)
        } else {
            null
        }
    }
    // vehicle is not a key, so changing only vehicle does not restart this effect. A key change
    // cancels the running pass.
    LaunchedEffect(mapScope, vehicles, markerIcon, isHighlighted, showIcon, isSelectable, selectedColor, lifecycle) {
        // Marker work waits while the screen is below STARTED; a later change to any key,
        // including lifecycle, runs it again.
        lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.STARTED) }
        // Vehicles for which createMarker returns null get no styling.
        vehicles.forEach { item ->
            val marker = createMarker(mapScope, item) ?: return@forEach
            // 10f for normal markers, 11f for the selected one
            if (item.id == vehicle.id) {
                marker.showVehicle(context, item, 11f, selectedColor, true)
            } else {
                // Unselected markers always use the dark "212121" color, whatever color or
                // selectedColor say.
                marker.showVehicle(context, item, 10f, "212121", false)
            }
        }
    }
    // vehicles, markers and selectedVehicle are not keys. The effect keeps the values it captured
    // at launch until a key changes.
    LaunchedEffect(mapScope, vehicle, selectedColor, markerIcon) {
        markers.forEach { marker ->
            val state = marker.getTag() as? VehicleState ?: return@forEach
            val own = vehicles.firstOrNull { it.id == state.vehicleId } ?: return@forEach
            // The selected vehicle, or the current one when nothing is selected, is the baseline;
            // the marker's own vehicle (by its tag) is drawn where icon or battery differ or the tag is highlighted.
            refreshVehicle(context, marker, state, selectedVehicle ?: vehicle, own, selectedVehicle?.id, 10f, 11f, selectedColor)
            // Called after refreshVehicle returns, whether or not it redrew the marker.
            onMarkerRefreshed(marker)
        }
    }
}

public suspend fun refreshVehicle(context: Context, mapController: MapController, vehicle: VehicleState, oldVehicle: SharingVehicle, newVehicle: SharingVehicle, selectedVehicleId: Int?, normalScale: Float, selectedScale: Float, selectedColor: String?): Unit {
    // A highlighted tag forces a redraw even when both vehicles match.
    if (newVehicle.batteryMode != oldVehicle.batteryMode || newVehicle.batteryLevel != oldVehicle.batteryLevel
        || newVehicle.mapIcons != oldVehicle.mapIcons || vehicle.highlighted
    ) {
        // With no selection, every marker gets normalScale and the dark color.
        if (selectedVehicleId != null) {
            if (newVehicle.id == selectedVehicleId) {
                mapController.showVehicle(context, newVehicle, selectedScale, selectedColor, true)
            } else {
                mapController.showVehicle(context, newVehicle, normalScale, "212121", false)
            }
        } else {
            mapController.showVehicle(context, newVehicle, normalScale, "212121", false)
        }
        // Clearing highlighted keeps the next pass from redrawing this marker again unless battery
        // mode, battery level or map icons differ.
        mapController.setTag(vehicle.copy(highlighted = false))
        // Suspends briefly after each redraw. This lets other work run between markers and lets
        // the effect be cancelled there.
        delay(1L)
    }
}

// Returns -1 when the distance should not be shown for this vehicle
public fun SharingVehicle.distanceFrom(location: Location): Float {
    if (!isActiveRide) {
        // A null reservation counts as 0. So 30 seconds left gives -1, while null or 0 gives the
        // distance in meters.
        if ((leftReservationSeconds ?: 0) <= 0) {
            return coordinates.toLocation().distanceTo(location)
        }
    }
    return -1f
}

/**
 * Lets a serializer cast its Decoder and fail with the actual decoder class when the format is not
 * Json.
 */
public fun Decoder.asJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class)
}

public fun Encoder.asJsonEncoder(): JsonEncoder {
    return this as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class)
}

/**
 * The z-index equals the scale, so the selected marker (11f) draws above normal ones (10f). Icon
 * loading is passed to MapIconLoader with a callback into setIconSize.
 */
public fun MapController.showVehicle(context: Context, vehicle: SharingVehicle, scale: Float, selectedColor: String?, isSelected: Boolean): Unit {
    setZIndex(scale)
    MapIconLoader.setMarkerIcon(
        this,
        context,
        vehicle,
        vehicle.mapIcons,
        { setIconSize(it) },
        selectedColor,
        isSelected
    )
}
