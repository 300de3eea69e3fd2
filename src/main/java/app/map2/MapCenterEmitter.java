/*
 * Opens an external map at the vehicle's position. It reads the vehicle's coordinates and wraps
 * them in a CoordinatesMapper, which later turns a Context into a map intent. It then asks the
 * view model's navigator to start that activity.
 */
package app.map2;

import tormevan.core.data.map.Coordinates;
import tormevan.rider.data.vehicle.SharingVehicle;

import app.navigation.StartActivity;

public final class MapCenterEmitter implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final VehicleActionsViewModel viewModel;
    public final SharingVehicle vehicle;

    public MapCenterEmitter(VehicleActionsViewModel viewModel, SharingVehicle vehicle, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.vehicle = vehicle;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        VehicleActionsViewModel viewModel = this.viewModel;
        SharingVehicle vehicle = this.vehicle;
        // Both branches do the same work, so the variant makes no difference to the result.
        switch (i) {
            case 0:
                // Coordinates are read when the action fires, not when it is built.
                Coordinates coordinates = vehicle.getCoordinates();
                // Variant 1 sends CoordinatesMapper down its default branch.
                CoordinatesMapper mapper = new CoordinatesMapper(1, coordinates);
                viewModel.navigator.navigate(new StartActivity(mapper));
                return kotlin.Unit.INSTANCE;
            default:
                Coordinates coordinates2 = vehicle.getCoordinates();
                CoordinatesMapper mapper2 = new CoordinatesMapper(1, coordinates2);
                viewModel.navigator.navigate(new StartActivity(mapper2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
