/*
 * Opens the more-actions screen for one vehicle by building MoreVehicleActionsArgs from the
 * vehicle and the reservation flag and passing it to VehicleActionsViewModel.openMoreActions. The
 * two forms differ in which optional field they fill, and both read the vehicle's fields when
 * invoked.
 */
package app.map2;

import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs;
import tormevan.rider.data.vehicle.SharingVehicle;

public final class VehicleActionsLauncher implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final VehicleActionsViewModel viewModel;
    public final SharingVehicle vehicle;
    public final boolean isReserved;

    public VehicleActionsLauncher(VehicleActionsViewModel viewModel, SharingVehicle vehicle, boolean isReserved, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.vehicle = vehicle;
        this.isReserved = isReserved;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the ring-option form.
        switch (this.variant) {
            case 0:
                // The ring option is the enabled flag only when the vehicle shows a ring action;
                // otherwise it is null, which differs from false. The trailing mask marks which
                // parameter takes its default.
                SharingVehicle vehicle = this.vehicle;
                // Variant 0 leaves out the reservation minutes and sends the option state.
                this.viewModel.openMoreActions(new MoreVehicleActionsArgs(
                        vehicle.getId(),
                        vehicle.getName(),
                        null,
                        this.isReserved,
                        vehicle.getCoordinates(),
                        vehicle.getShowRingAction() ? Boolean.valueOf(vehicle.getRingActionEnabled()) : null,
                        4, null
                ));
                return kotlin.Unit.INSTANCE;
            default:
                // The reservation minutes come straight from the vehicle, and isReserved is passed
                // as given in both forms.
                SharingVehicle vehicle2 = this.vehicle;
                // Any other variant sends the reservation minutes and no option state.
                this.viewModel.openMoreActions(new MoreVehicleActionsArgs(
                        vehicle2.getId(),
                        vehicle2.getName(),
                        vehicle2.getReservationMinutes(),
                        this.isReserved,
                        vehicle2.getCoordinates(),
                        null,
                        32, null
                ));
                return kotlin.Unit.INSTANCE;
        }
    }
}
