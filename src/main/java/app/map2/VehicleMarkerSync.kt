/*
 * Brings the map's vehicle markers in line with a new vehicle list. It filters the vehicles,
 * splits existing markers into matched ones and stale ones, deletes the stale markers, and
 * restyles the matched markers in place. It then creates markers for vehicles that had none. When
 * a location is available, both updates and creation run nearest-first. onResult receives the
 * marker map twice: first without the stale markers, then as only the matched pairs. Each newly
 * created marker is handed to markerFactory instead. Short delays suspend the work between marker
 * operations.
 */
package app.map2

import android.content.Context
import android.location.Location
import app.map.MarkerBounds as MarkerIcon
import app.ui.payment.clearMarker
import app.ui.payment.refreshVehicle
import app.ui.payment.showVehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.coroutines.Continuation
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The sharing map's vehicle markers brought in line with [vehicles], run each time the lifecycle
 * reaches STARTED (MapLaunchContinuation). [completion] is the compiled coroutine's completion
 * slot, which its callers pass as null; each run starts from [invoke].
 */
class VehicleMarkerSync(
    private val mapProvider: () -> Map<Marker, SharingVehicle>,
    private val vehicles: List<SharingVehicle>,
    private val locationProvider: () -> Location?,
    private val onResult: (Map<Marker, SharingVehicle>) -> Unit,
    private val filterByRoute: Boolean,
    private val routeIds: List<Int>,
    private val selectedVehicle: SharingVehicle?,
    private val context: Context,
    private val tag: String,
    private val showAll: Boolean,
    private val showLabels: Boolean,
    private val markerStyle: BitmapDescriptor,
    private val mapScope: GoogleMap,
    private val markerFactory: (Marker, SharingVehicle) -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = scope.sync()

    suspend fun CoroutineScope.sync() {
        val current = mapProvider()

        // Filter vehicles by route type and reservation expiry
        val filtered = vehicles.filter {
            // With route filtering, only ids in routeIds survive. Otherwise a vehicle bound to a
            // station stays only while its leftReservationSeconds is above zero, with null counted
            // as 0, and vehicles without a station always stay.
            if (filterByRoute) {
                routeIds.contains(it.id)
            } else if (it.stationId != null) {
                (it.leftReservationSeconds ?: 0) > 0
            } else {
                true
            }
        }

        val loc = locationProvider()
        val toRemove = mutableSetOf<Marker>()
        val matchedPairs = mutableListOf<Triple<Marker, SharingVehicle, SharingVehicle>>()

        // Classify existing markers into match/remove buckets
        for ((marker, oldVehicle) in current.toList()) {
            val newVehicle = filtered.firstOrNull { it.id == oldVehicle.id }
            if (newVehicle != null) {
                matchedPairs.add(Triple(marker, oldVehicle, newVehicle))
            } else {
                toRemove.add(marker)
            }
        }

        // Sort by distance if location available
        val sortedMatched = if (loc != null) {
            // Location.distanceBetween writes metres into the one-element array, and sortedBy is
            // stable, so equal distances keep their previous order.
            matchedPairs.sortedBy { (_, _, vehicle) ->
                val position = vehicle.coordinates.toLatLng()
                val distance = FloatArray(1)
                Location.distanceBetween(loc.latitude, loc.longitude, position.latitude, position.longitude, distance)
                distance[0]
            }
        } else {
            matchedPairs
        }

        // Remove stale markers
        onResult(current - toRemove)
        toRemove.forEach { marker ->
            clearMarker(marker)
        }
        toRemove.clear()

        // Update existing markers' positions and icons
        for ((marker, oldVehicle, vehicle) in sortedMatched) {
            marker.setPosition(vehicle.coordinates.toLatLng())
            // Every marker is expected to carry a MarkerIcon tag, as set when it is created below;
            // any other tag makes this cast throw.
            val currentMarkerStyle = marker.getTag() as MarkerIcon
            val vehicleId = vehicle.id
            // Refresh the selected vehicle's marker
            if (selectedVehicle != null && vehicleId == selectedVehicle.id) {
                refreshVehicle(
                    context,
                    marker,
                    currentMarkerStyle,
                    oldVehicle,
                    vehicle,
                    vehicleId,
                    10f,
                    11f,
                    tag,
                )
            } else if (!showAll || !showLabels && !filterByRoute) {
                refreshVehicle(
                    context,
                    marker,
                    currentMarkerStyle,
                    oldVehicle,
                    vehicle,
                    selectedVehicle?.id,
                    10f,
                    11f,
                    tag,
                )
            } else if (!currentMarkerStyle.highlighted) {
                // Switch the marker to the shared default icon
                marker.setIcon(markerStyle)
                marker.setVisible(true)
                // Marking the tag highlighted stops later runs from resetting the same icon, since
                // this branch is entered only when highlighted is false.
                marker.setTag(currentMarkerStyle.copy(highlighted = true))
                delay(1L)
            }
        }

        // This replaces the earlier result with matched markers keyed to the new vehicle objects;
        // markers created below are not in this map.
        onResult(sortedMatched.associate { it.first to it.third })

        // Add new markers from the filtered list
        val finalFiltered = if (loc != null) {
            filtered.sortedBy { vehicle ->
                val position = vehicle.coordinates.toLatLng()
                val distance = FloatArray(1)
                Location.distanceBetween(loc.latitude, loc.longitude, position.latitude, position.longitude, distance)
                distance[0]
            }
        } else {
            filtered
        }

        for ((index, vehicle) in finalFiltered.withIndex()) {
            // This checks against the snapshot taken at the start, which still holds stale
            // markers, but their vehicles are not in the filtered list, so nothing is skipped
            // wrongly.
            val alreadyPresent = current.entries.firstOrNull {
                it.value.id == vehicle.id
            } != null

            if (!alreadyPresent) {
                // Pace marker creation after the first few markers
                if (index > 5) {
                    delay(5L)
                }
                val isSelected = selectedVehicle != null && vehicle.id == selectedVehicle.id
                // This repeats the update loop's default-icon case: not selected, showAll, and
                // labels or route filtering. Markers outside that case are created hidden and
                // styled through showVehicle.
                val useDefaultIcon = !isSelected && (showLabels || filterByRoute) && showAll
                val options = MarkerOptions()
                options.position(vehicle.coordinates.toLatLng())
                options.visible(useDefaultIcon)
                if (useDefaultIcon) {
                    options.icon(markerStyle)
                }
                options.zIndex(10f)
                val newMarker: Marker? = mapScope.addMarker(options)
                if (newMarker != null) {
                    // The highlighted flag records whether the default icon was used, which the
                    // update loop reads on the next run.
                    val markerIcon = MarkerIcon(0, 0, vehicleId = vehicle.id, highlighted = useDefaultIcon)
                    newMarker.setTag(markerIcon)
                    val anchor = markerIcon.anchor
                    newMarker.setAnchor(anchor.first, anchor.second)
                    if (!useDefaultIcon) {
                        if (isSelected) {
                            // The selected vehicle gets 11f and others 10f, matching the values
                            // passed to refreshVehicle above.
                            showVehicle(newMarker, context, vehicle, 11f, tag, true)
                        } else {
                            // Default marker colour for unselected vehicles
                            showVehicle(newMarker, context, vehicle, 10f, "212121", false)
                        }
                    }
                    // Each marker created here is reported only through markerFactory, not through
                    // onResult.
                    markerFactory(newMarker, vehicle)
                }
            }
        }
    }
}
