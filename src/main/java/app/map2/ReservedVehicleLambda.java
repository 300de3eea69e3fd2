/*
 * Applies a ReservedVehicleResponse to the sharing view model. When the response has a vehicle,
 * that vehicle's id becomes the confirm selection if none is set and no selection check is
 * running, and it is written into the current reservation. create stores the response on a new
 * instance; invoke runs it once and returns Unit.
 */
package app.map2;

import kotlin.ResultKt;
import app.scooter.ride.Reservation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.vehicle.ReservedVehicleResponse;
import tormevan.rider.data.vehicle.SharingVehicle;
import kotlin.Unit;

public final class ReservedVehicleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final SharingViewModel viewModel;

    public ReservedVehicleLambda(SharingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final ReservedVehicleLambda reservedVehicleLambda = new ReservedVehicleLambda(viewModel, continuation);
        reservedVehicleLambda.response = o;
        return reservedVehicleLambda;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ReservedVehicleLambda lambda = (ReservedVehicleLambda) create((ReservedVehicleResponse) obj1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        SharingVehicle vehicle = ((ReservedVehicleResponse) this.response).getVehicle();
        // A response without a vehicle leaves every state untouched.
        if (vehicle != null) {
            SharingViewModel viewModel = this.viewModel;
            // A null isCheckingSelection value fails on unboxing.
            boolean checking = (Boolean) viewModel.isCheckingSelection.getValue();
            Reservation updated = null;
            int id = vehicle.getId();
            if (!checking) {
                MutableStateFlow v = viewModel.confirmRequest;
                // An existing confirm id is never replaced here; for example confirm 4 stays 4
                // when vehicle 9 is reserved.
                if (v.getValue() == null) {
                    Integer integer = new Integer(id);
                    v.setValue(integer);
                }
            }
            MutableStateFlow v2 = viewModel.repository.reservationState;
            Reservation value = (Reservation) v2.getValue();
            // The new Reservation keeps the remaining seconds and creation time and only swaps in
            // this vehicle's id.
            if (value != null) {
                Integer integer = id;
                updated = new Reservation(value.getSecondsLeftWhenCreated(), value.getCreatedElapsedRealtime(), integer);
            }
            // With no current reservation, updated stays null, so null is written back and no
            // reservation is created.
            v2.setValue(updated);
        }
        return Unit.INSTANCE;
    }
}
