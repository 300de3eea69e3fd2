package app.ui.components

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.GroundOverlay
import kotlin.time.Duration
import tormevan.rider.data.taxi.TaxiVehicle

/**
 * The taxi map's vehicles layer, MapComposables.MapContent (compiled Compose) called with this
 * composer: [vehicles] drawn as overlays on [mapScope] ([onRefresh] gives the overlays kept,
 * [onVehicleClick] takes the overlays kept after a pass, [onVehicleMoved] each new overlay,
 * [onMapIdle] the rider's last location), gliding over [refreshInterval] (passed in milliseconds),
 * and rescaled after each camera rest ([lastTimeUpdate]).
 */
@Composable
fun TaxiVehiclesLayer(
    mapScope: GoogleMap,
    onRefresh: () -> Map<*, *>,
    onVehicleClick: (Map<GroundOverlay, TaxiVehicle>) -> Unit,
    onVehicleMoved: (GroundOverlay, TaxiVehicle) -> Unit,
    vehicles: List<TaxiVehicle>?,
    onMapIdle: () -> Location?,
    refreshInterval: Duration,
    lastTimeUpdate: Long,
) {
    MapComposables.MapContent(
        mapScope,
        onRefresh,
        onVehicleClick,
        onVehicleMoved,
        vehicles,
        onMapIdle,
        refreshInterval.inWholeMilliseconds,
        lastTimeUpdate,
        currentComposer,
        0,
    )
}
