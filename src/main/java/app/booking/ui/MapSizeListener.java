/*
 * A one-argument callback that takes a new android.util.Size and stores it in the MapController.
 * It copies the current VehicleState with the new width and height and false, passing 28 to
 * copy$default.
 */
package app.booking.ui;

import android.util.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapcontrol.MapController;
import vehiclestate.VehicleState;

public final class MapSizeListener implements Function1 {
    public final int kind;
    public final MapController $hostController;

    public MapSizeListener(MapController mapController, int i) {
        this.kind = i;
        this.$hostController = mapController;
    }

    @Override
    public final Object invoke(Object obj) {
        Size size = (Size) obj;
        MapController mapController = this.$hostController;
        // Both kind values run the same update.
        switch (this.kind) {
            case 0:
                mapController.setState(VehicleState.copy$default((VehicleState) mapController.getState(), size.getWidth(), size.getHeight(), false, 28));
                return Unit.INSTANCE;
            default:
                mapController.setState(VehicleState.copy$default((VehicleState) mapController.getState(), size.getWidth(), size.getHeight(), false, 28));
                return Unit.INSTANCE;
        }
    }
}
