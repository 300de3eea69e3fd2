package app.compat.bridge;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.rent.RentalVehicle;

/**
 * Calls of the rental map's Kotlin composable (app/ui/payment/RentalMapContent.kt, class
 * RentalMapMarkers) for compiled Compose, which passes the composer itself and one changed-flags
 * word for its thirteen parameters: only the word's force bit is passed on, the other flags as
 * unknown.
 */
public final class RentalMapMarkers {
    private RentalMapMarkers() {
    }

    /** The rental map's listeners and markers, RentalMapContent, in its order. */
    public static void renderRouteContent(GoogleMap map, Function0 onMapClick, Function1 onZoneClick, Function2 onMarkerClick, Function1 onClusterClick, List zones, String labelColor, Function0 markers, RentalVehicle currentSelected, RentalVehicle renderSelected, Function1 onSelect, List suppressedIds, List rentModels, Composer composer, int changed) {
        app.ui.payment.RentalMapMarkers.RentalMapContent(map, onMapClick, onZoneClick, onMarkerClick, onClusterClick, zones, labelColor, markers, currentSelected, renderSelected, onSelect, suppressedIds, rentModels, composer, changed & 1, 0);
    }
}
