package app.location2

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.map.MarkerBounds
import app.ui.components.MapComposables
import app.ui.payment.CameraUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import tormevan.rider.data.taxi.TaxiVehicle

/**
 * The taxi map's vehicles (ground overlays sized in metres) brought in line with [vehicles] each
 * time the lifecycle reaches STARTED, as app.ui.components.MapComposables.MapContent launches it:
 * overlays of vehicles that left are removed, the others glide to their new position over
 * [refreshIntervalMs] (the time until the next vehicles' answer) and take the new heading, and new
 * vehicles get an overlay (hidden until its icon has loaded, MapComposables.updateVehicleHeading),
 * nearest to the rider first. [onResult] gets the overlays kept, [onAdded] each new one.
 * [moves] holds the running glide of each vehicle id. [completion] is the compiled coroutine's
 * completion slot, which its caller passes as null.
 */
class VehicleMarkerObserver(
    private val vehicles: List<TaxiVehicle>?,
    private val lifecycle: Lifecycle,
    private val markersProvider: () -> Map<*, *>,
    private val locationProvider: () -> Location?,
    private val onResult: (Map<GroundOverlay, TaxiVehicle>) -> Unit,
    private val moves: MutableMap<Any?, Any?>,
    private val scope: CoroutineScope,
    private val refreshIntervalMs: Long,
    private val context: Context,
    private val mapScope: GoogleMap,
    private val defaultIcon: BitmapDescriptor,
    private val onAdded: (GroundOverlay, TaxiVehicle) -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { sync() }
    }

    private suspend fun sync() {
        val list = vehicles ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val current = markersProvider() as Map<GroundOverlay, TaxiVehicle>
        val kept = LinkedHashMap<GroundOverlay, TaxiVehicle>()
        for ((overlay, old) in current) {
            val vehicle = list.firstOrNull { it.id == old.id }
            if (vehicle == null) {
                (moves.remove(old.id) as Job?)?.cancel()
                overlay.remove()
                continue
            }
            kept[overlay] = vehicle
            overlay.bearing = vehicle.mapIconRotation.toFloat()
            if (vehicle.mapIconUrl != old.mapIconUrl) {
                MapComposables.updateVehicleHeading(overlay, context, mapScope, vehicle, vehicle.mapIconRotation.toFloat())
            }
            val from = overlay.position
            val to = vehicle.coordinates.toLatLng()
            if (from != to) {
                (moves.remove(vehicle.id) as Job?)?.cancel()
                moves[vehicle.id] = this.scope.launch {
                    // One step a frame (16 ms) from the drawn position to the new one.
                    val steps = (refreshIntervalMs / 16L).coerceAtLeast(1L)
                    for (step in 1..steps) {
                        overlay.position = CameraUtils.interpolate(step.toFloat() / steps, from, to)
                        delay(16L)
                    }
                }
            }
        }
        onResult(kept)

        val location = locationProvider()
        val added = list.filter { vehicle -> current.values.none { it.id == vehicle.id } }
        val ordered = if (location != null) {
            added.sortedBy { vehicle ->
                val distance = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, vehicle.coordinates.latitude, vehicle.coordinates.longitude, distance)
                distance[0]
            }
        } else {
            added
        }
        for ((index, vehicle) in ordered.withIndex()) {
            // Overlays after the first few are created a little apart.
            if (index > 5) delay(5L)
            val options = GroundOverlayOptions()
                .image(defaultIcon)
                .position(vehicle.coordinates.toLatLng(), 1f)
                .bearing(vehicle.mapIconRotation.toFloat())
                .visible(false)
                .zIndex(10f)
            val overlay = mapScope.addGroundOverlay(options) ?: continue
            overlay.tag = MarkerBounds(0, 0, vehicleId = vehicle.id)
            MapComposables.updateVehicleHeading(overlay, context, mapScope, vehicle, vehicle.mapIconRotation.toFloat())
            onAdded(overlay, vehicle)
        }
    }
}
