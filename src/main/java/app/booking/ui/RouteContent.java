/*
 * A two-argument composable callback that keeps thirteen captured values plus a changed-flags int.
 * When invoked with a Composer, it passes them unchanged and in constructor order to
 * RentalMapMarkers.renderRouteContent. Despite its name, $currentLocation holds the GoogleMap
 * passed as the first argument.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compat.bridge.RentalMapMarkers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.maps.GoogleMap;
import tormevan.rider.data.rent.RentalVehicle;

import java.util.List;

public final class RouteContent implements Function2 {
    public final GoogleMap $currentLocation;
    public final Function0 $selectedZoneName;
    public final Function1 $setSelectedId;
    public final Function2 zoomLevel;
    public final Function1 $selectedVehicle;
    public final List vehicles;
    public final String $selectedLabelColor;
    public final Function0 $vehiclesProvider;
    public final RentalVehicle $currentSelected;
    public final RentalVehicle $renderSelected;
    public final Function1 $onSelect;
    public final List $suppressedIds;
    public final List $rentModels;
    public final int $$changed;

    /**
     * The GoogleMap goes into $currentLocation, and the remaining arguments are stored one to one
     * in the order the fields are declared.
     */
    public RouteContent(GoogleMap mapScope, Function0 function0, Function1 function1, Function2 function2, Function1 function12, List list, String str, Function0 function02, RentalVehicle rentalVehicle, RentalVehicle rentalVehicle2, Function1 function13, List list3, List list4, int i) {
        this.$currentLocation = mapScope;
        this.$selectedZoneName = function0;
        this.$setSelectedId = function1;
        this.zoomLevel = function2;
        this.$selectedVehicle = function12;
        this.vehicles = list;
        this.$selectedLabelColor = str;
        this.$vehiclesProvider = function02;
        this.$currentSelected = rentalVehicle;
        this.$renderSelected = rentalVehicle2;
        this.$onSelect = function13;
        this.$suppressedIds = list3;
        this.$rentModels = list4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags are ORed with 1 and run through updateChangedFlags, and the result is
        // passed as the last argument after the Composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        List list = this.$suppressedIds;
        List list2 = this.$rentModels;
        RentalMapMarkers.renderRouteContent(this.$currentLocation, this.$selectedZoneName, this.$setSelectedId, this.zoomLevel, this.$selectedVehicle, this.vehicles, this.$selectedLabelColor, this.$vehiclesProvider, this.$currentSelected, this.$renderSelected, this.$onSelect, list, list2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
