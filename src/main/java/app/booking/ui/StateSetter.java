/*
 * A one-argument callback that writes into the booking view model by kind. Kind 0 sets
 * selectedVehicle to the given RentalVehicle, and kind 1 replaces mapFragmentState.polygonMap with
 * the given Map. Any other kind recomputes polygonMap by calling ah.D_2.g with the given
 * MapController and the current map.
 */
package app.booking.ui;

import app.map.flow.MapFragmentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapcontrol.MapController;
import tormevan.rider.data.rent.RentalVehicle;

import java.util.Map;

public final class StateSetter implements Function1 {
    public final int kind;
    public final BookingViewModel2 $this_stateSetter;

    public StateSetter(BookingViewModel2 rentViewModel, int i) {
        this.kind = i;
        this.$this_stateSetter = rentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.$this_stateSetter.selectedVehicle = (RentalVehicle) obj;
                return Unit.INSTANCE;
            case 1:
                this.$this_stateSetter.mapFragmentState.polygonMap = (Map) obj;
                return Unit.INSTANCE;
            default:
                MapFragmentState mapFragmentState = this.$this_stateSetter.mapFragmentState;
                // The old polygonMap is read before it is replaced, so the call receives the
                // previous value.
                mapFragmentState.polygonMap = ah.D_2.g((MapController) obj, mapFragmentState.polygonMap);
                return Unit.INSTANCE;
        }
    }
}
