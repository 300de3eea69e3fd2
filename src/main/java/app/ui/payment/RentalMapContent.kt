@file:JvmName("RentalMapMarkers")
package app.ui.payment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.booking.ui.MapIconUpdater
import app.map.icons.MapIconLoader
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.vehicle.MapIcons
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental map's markers. A tap on the map goes to [onMapClick]; a tap on a vehicle's marker
 * (one of [markers], the marker to vehicle map) to [onMarkerClick] with the vehicle's id and
 * whether it is the selected one, on a zone's marker (tagged with one of [zones]) to [onZoneClick],
 * and on any other marker to [onClusterClick]. When the selection changes, [currentSelected]'s
 * marker is drawn plain again and [renderSelected]'s highlighted in [labelColor], with their
 * models' icons from [rentModels], and [onSelect] gets [renderSelected]; the body of that effect
 * is app.booking.ui.MapIconUpdater. The compiled form is app.booking.ui.RouteContent's.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RentalMapContent(
    map: GoogleMap,
    onMapClick: () -> Unit,
    onZoneClick: (ZoneEntity) -> Unit,
    onMarkerClick: (Int, Boolean) -> Unit,
    onClusterClick: (Marker) -> Unit,
    zones: List<ZoneEntity>,
    labelColor: String?,
    markers: () -> Map<*, *>,
    currentSelected: RentalVehicle?,
    renderSelected: RentalVehicle?,
    onSelect: (RentalVehicle?) -> Unit,
    suppressedIds: List<Int>,
    rentModels: List<RentVehicleModel>,
) {
    val context = LocalContext.current
    LaunchedEffect(map, zones, renderSelected) {
        map.setOnMapClickListener { onMapClick() }
        map.setOnMarkerClickListener { marker ->
            val vehicle = markers()[marker] as RentalVehicle?
            val zone = zones.firstOrNull { it == marker.tag }
            if (vehicle != null) {
                onMarkerClick(vehicle.id, vehicle.id == renderSelected?.id)
            } else if (zone != null) {
                onZoneClick(zone)
            } else {
                onClusterClick(marker)
            }
            true
        }
    }
    LaunchedEffect(labelColor, currentSelected, renderSelected, rentModels, suppressedIds) {
        (MapIconUpdater(
            labelColor,
            markers,
            currentSelected,
            renderSelected,
            onSelect,
            suppressedIds,
            { marker: Any? -> (marker as Marker).remove() },
            context,
            rentModels,
            null,
        ) as suspend CoroutineScope.() -> Unit)()
    }
}

/**
 * Draws a rental vehicle's marker: [zIndex] above the other markers, its model's [icons] (or the
 * pin in [labelColor]) selected or plain.
 */
fun renderRentalMarker(
    marker: Marker,
    context: Context,
    vehicle: RentalVehicle,
    zIndex: Float,
    labelColor: String,
    isSelected: Boolean,
    icons: MapIcons?,
) {
    marker.zIndex = zIndex
    MapIconLoader.setMarkerIcon(marker, context, vehicle, icons, {}, labelColor, isSelected)
}
