/*
 * Reconciles the map's vehicle markers with a fresh vehicle list each time the owner reaches
 * STARTED. Existing markers are split by vehicle id into those whose vehicle is still listed,
 * which are rebound to the new data, and those whose vehicle is gone, which are cleared. The
 * surviving markers are published through updateVehicleMarkers. Then each listed vehicle without a
 * marker gets a new one, which is reported through onMarkerCreated. If either the list or the
 * colour is null, nothing runs.
 */
package app.booking.ui

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.payment.MarkerHitTester
import app.ui.payment.VehicleMarkerRenderer
import kotlinx.coroutines.delay
import markers.VehicleState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.RentalVehicle

/**
 * While the lifecycle is at least STARTED, moves the markers of known vehicles, removes the
 * markers of vehicles that are gone and adds markers for the remaining vehicles.
 */
internal suspend fun launchVehicleMarkers(
    vehicles: List<RentalVehicle>?,
    markerColors: String?,
    lifecycleOwner: LifecycleOwner,
    currentVehicleMarkers: () -> Map<Marker, RentalVehicle>,
    currentLocation: () -> Location?,
    updateVehicleMarkers: (Map<Marker, RentalVehicle>) -> Unit,
    selectedVehicle: RentalVehicle?,
    context: Context,
    currentModels: List<RentVehicleModel>,
    mapController: GoogleMap,
    onMarkerCreated: (Marker, RentalVehicle) -> Unit
) {
    val list = vehicles
    val markerColor = markerColors
    if (list != null && markerColor != null) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The marker map and location are read again on every restart, so each pass works from
            // the latest published markers.
            val vehicleMarkers = currentVehicleMarkers()
            val location = currentLocation()
            val mutableSet = mutableSetOf<Marker>()
            val listMutableList = mutableListOf<Triple<Marker, RentalVehicle, RentalVehicle>>()
            for (i in vehicleMarkers) {
                val mapController = i.component1()
                val keyState = i.component2()
                // Matching is by id only, so a vehicle whose data changed still keeps its marker
                // and is paired here with both its old and new state.
                val remoteState = list.find { it.id == keyState.id }
                if (remoteState != null) {
                    listMutableList.add(Triple(mapController, keyState, remoteState))
                } else {
                    mutableSet.add(mapController)
                }
            }
            var listMutableList_sorted: List<Triple<Marker, RentalVehicle, RentalVehicle>> = listMutableList
            // Without a location, the pairs keep the iteration order of the current marker map.
            if (location != null) {
                listMutableList_sorted = listMutableList.sortedWith(DistanceComparator(location, 0))
            }
            // Subtracting the set removes those keys, so the map passed on no longer contains the
            // stale markers when they are cleared below.
            updateVehicleMarkers(vehicleMarkers - mutableSet)
            val mapMarkers = mutableSet.iterator()
            while (mapMarkers.hasNext()) {
                MarkerHitTester.clearMarker(mapMarkers.next())
            }
            mutableSet.clear()
            val listIterator = listMutableList_sorted.iterator()
            while (listIterator.hasNext()) {
                val rowItem = listIterator.next()
                val marker = rowItem.component1()
                val keyState = rowItem.component2()
                val remoteState = rowItem.component3()
                marker.g(remoteState.coordinates.toLatLng())
                // The cast throws ClassCastException if this marker's value is not a VehicleState.
                val vehicleData = marker.b() as VehicleState
                val vehicleModel = currentModels.find {
                    it.id == remoteState.modelId
                }
                // Either value is null when no model matches or nothing is selected, and it is
                // passed to bindMarker as is.
                val modelIcon = if (vehicleModel != null) vehicleModel.icons else null
                val selectedVehicleId = if (selectedVehicle != null) selectedVehicle.id else null
                VehicleMarkerRenderer.bindMarker(
                    context,
                    marker,
                    vehicleData,
                    keyState,
                    remoteState,
                    selectedVehicleId,
                    10.0F,
                    12.0F,
                    markerColor,
                    modelIcon
                )
            }
            // LinkedHashMap keeps the sorted order. Only surviving markers go in here, and new
            // markers are reported through onMarkerCreated instead.
            val mapOf_result = LinkedHashMap<Marker, RentalVehicle>()
            for (destinationElement in listMutableList_sorted) {
                mapOf_result[destinationElement.component1()] = destinationElement.component3()
            }
            updateVehicleMarkers(mapOf_result)
            val markerColorFinal =
                if (location != null) list.sortedWith(DistanceComparator(location, 1)) else list
            val locationFinal = markerColorFinal
            val markerColorFinal_iterator = locationFinal.iterator()
            var index_markers = 0
            while (markerColorFinal_iterator.hasNext()) {
                val index_dataToProcess = markerColorFinal_iterator.next()
                val i_markers = index_markers + 1
                // Vehicles that already have a marker are skipped.
                if (!vehicleMarkers.values.any {
                    it.id == index_dataToProcess.id
                }) {
                    // Spreads the creation of many markers over time.
                    if (index_markers > 5) {
                        delay(5)
                    }
                    val vehicleState = selectedVehicle != null && index_dataToProcess.id == selectedVehicle.id
                    val vehicleModelFinal = currentModels.find {
                        it.id == index_dataToProcess.modelId
                    }
                    val modelIconFinal = if (vehicleModelFinal != null) vehicleModelFinal.icons else null
                    val markerOptions = MarkerOptions()
                    markerOptions.a = index_dataToProcess.coordinates.toLatLng()
                    markerOptions.h = false
                    markerOptions.n = 10.0F
                    val mapController_marker = mapController.a(markerOptions)
                    // When no marker comes back, this vehicle is left without one and
                    // onMarkerCreated is not called.
                    if (mapController_marker != null) {
                        val vehicleData_marker = VehicleState(0, 0, vehicleId = index_dataToProcess.id)
                        mapController_marker.i(vehicleData_marker)
                        val vehicleData_marker_getModel = vehicleData_marker.position
                        // Both components of the position must be numeric, or the casts throw.
                        mapController_marker.e(
                            (vehicleData_marker_getModel.first as Number).toFloat(),
                            (vehicleData_marker_getModel.second as Number).toFloat()
                        )
                        // The selected vehicle uses size 12 and the caller's colour. All others
                        // use 10 and a fixed colour string.
                        if (vehicleState) {
                            VehicleMarkerRenderer.styleMarker(mapController_marker, context, index_dataToProcess, 12.0F, markerColor, true, modelIconFinal)
                        } else {
                            VehicleMarkerRenderer.styleMarker(mapController_marker, context, index_dataToProcess, 10.0F, "212121", false, modelIconFinal)
                        }
                        onMarkerCreated(mapController_marker, index_dataToProcess)
                    }
                }
                // The counter advances for every vehicle, whether or not a marker was created.
                index_markers = i_markers
            }
        }
    }
}
