package app.map2

import android.content.Context
import android.location.Location
import app.ui.map.MarkerIcon
import app.ui.payment.clearMarker
import app.ui.payment.refreshVehicle
import app.ui.payment.showVehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tormevan.rider.data.vehicle.SharingVehicle

class VehicleMarkerSync(
    private val mapProvider: () -> Map<W7.l_2, SharingVehicle>,
    private val vehicles: List<SharingVehicle>,
    private val locationProvider: () -> Location?,
    private val onResult: (Map<W7.l_2, SharingVehicle>) -> Unit,
    private val filterByRoute: Boolean,
    private val routeIds: List<Int>,
    private val selectedVehicle: SharingVehicle?,
    private val context: Context,
    private val tag: String,
    private val showAll: Boolean,
    private val showLabels: Boolean,
    private val markerStyle: W7.b,
    private val mapScope: U7.g_2,
    private val markerFactory: (W7.l_2, SharingVehicle) -> Unit,
) {

    suspend fun CoroutineScope.sync() {
        val current = mapProvider()

        // Filter vehicles by route type and reservation expiry
        val filtered = vehicles.filter {
            // With route filtering on, only vehicles whose id is in routeIds remain; otherwise a
            // station vehicle needs remaining reservation seconds above zero, with null counting
            // as zero.
            if (filterByRoute) {
                routeIds.contains(it.id)
            } else if (it.stationId != null) {
                (it.leftReservationSeconds ?: 0) > 0
            } else {
                true
            }
        }

        val loc = locationProvider()
        val toRemove = mutableSetOf<W7.l_2>()
        val matchedPairs = mutableListOf<Triple<W7.l_2, SharingVehicle, SharingVehicle>>()

        // Classify existing markers into match/remove buckets
        for ((marker, oldVehicle) in current.toList()) {
            // Matching is by vehicle id, so a vehicle whose position or data changed keeps its
            // existing marker.
            val newVehicle = filtered.firstOrNull { it.id == oldVehicle.id }
            if (newVehicle != null) {
                matchedPairs.add(Triple(marker, oldVehicle, newVehicle))
            } else {
                toRemove.add(marker)
            }
        }

        // Sort by distance if location available
        val sortedMatched = if (loc != null) {
            matchedPairs.sortedBy { (_, _, vehicle) ->
                val position = vehicle.coordinates.asLatLng()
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
            marker.g(vehicle.coordinates.asLatLng())
            // The cast assumes every marker's tag was set to a MarkerIcon, as new markers get in
            // the creation loop below.
            val currentMarkerStyle = marker.b() as MarkerIcon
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
            } else if (!currentMarkerStyle.usesDefaultIcon) {
                // Switch the marker to the shared default icon
                marker.f(markerStyle)
                marker.j(true)
                marker.i(currentMarkerStyle.copy(usesDefaultIcon = true))
                // A one-millisecond suspension after each icon switch yields between marker
                // updates.
                delay(1L)
            }
        }

        // Only matched markers are published here; markers created below reach callers through
        // markerFactory, not onResult.
        onResult(sortedMatched.associate { it.first to it.third })

        // Add new markers from the filtered list
        val finalFiltered = if (loc != null) {
            filtered.sortedBy { vehicle ->
                val position = vehicle.coordinates.asLatLng()
                val distance = FloatArray(1)
                Location.distanceBetween(loc.latitude, loc.longitude, position.latitude, position.longitude, distance)
                distance[0]
            }
        } else {
            filtered
        }

        for ((index, vehicle) in finalFiltered.withIndex()) {
            // Presence is checked against the snapshot taken at the start, so removed vehicles are
            // never recreated in the same pass.
            val alreadyPresent = current.entries.firstOrNull {
                it.value.id == vehicle.id
            } != null

            if (!alreadyPresent) {
                // Pace marker creation after the first few markers
                if (index > 5) {
                    delay(5L)
                }
                val isSelected = selectedVehicle != null && vehicle.id == selectedVehicle.id
                val useDefaultIcon = !isSelected && (showLabels || filterByRoute) && showAll
                val options = W7.m_2()
                options.a = vehicle.coordinates.asLatLng()
                options.h = useDefaultIcon
                if (useDefaultIcon) {
                    options.d = markerStyle
                }
                options.n = 10f
                val newMarker: W7.l_2? = mapScope.a(options)
                // A null marker is skipped, leaving that vehicle without a marker until a later
                // sync.
                if (newMarker != null) {
                    val markerIcon = MarkerIcon(0, 0, vehicleId = vehicle.id, usesDefaultIcon = useDefaultIcon)
                    newMarker.i(markerIcon)
                    val anchor = markerIcon.anchor
                    newMarker.e(anchor.first, anchor.second)
                    if (!useDefaultIcon) {
                        if (isSelected) {
                            showVehicle(newMarker, context, vehicle, 11f, tag, true)
                        } else {
                            // Default marker colour for unselected vehicles
                            showVehicle(newMarker, context, vehicle, 10f, "212121", false)
                        }
                    }
                    markerFactory(newMarker, vehicle)
                }
            }
        }
    }
}
