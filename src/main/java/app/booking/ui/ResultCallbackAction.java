/*
 * A no-argument callback that builds one navigation argument from a vehicle and passes it to the
 * stored callback. Kind 0 sends a NavigateAction holding the vehicle's coordinates, and any other
 * kind sends ReportDamageArgs holding its id. Both getters are called at invoke time, not when the
 * action is constructed.
 */
package app.booking.ui;

import app.scooter.ride.VehicleInfo;
import kotlin.jvm.functions.Function1;
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResultCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final VehicleInfo source;

    public ResultCallbackAction(Function1 callback, VehicleInfo vehicleInfo, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = vehicleInfo;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(new NavigateAction(this.source.getCoordinates()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new ReportDamageArgs(this.source.getId()));
                return Unit.INSTANCE;
        }
    }
}
