/*
 * Handles the response to a ring-vehicle request as a two-argument suspend lambda: create stores
 * the response in result and invoke runs the body at once. A success or error response with a
 * non-null status posts a ReservationRequest with the vehicle id and that status to homeRoute
 * under the key MoreVehicleActionsResult. An error response also shows a dialog with its title and
 * message, whether or not a status was posted. A response of any other type throws
 * UnexpectedBranchException.
 */
package vehicle.actions;

import vehicleactions.VehicleActionsStore;
import kotlin.ResultKt;


import app.ui.util.ErrorDialogs;

import app.functions.UnexpectedBranchException;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.VehicleRingResponseError;
import tormevan.rider.data.vehicle.VehicleRingResponseSuccess;

public final class VehicleRingResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The response passed to create, read once by invokeSuspend; it is set only on the copy that
     * create returns.
     */
    public Object result;

    public final VehicleActionsStore viewModel;

    public VehicleRingResultHandler(VehicleActionsStore viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VehicleRingResultHandler handler = new VehicleRingResultHandler(this.viewModel, continuation);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs with Unit as its resume value, so throwOnFailure finds no failure.
        VehicleRingResultHandler handler = (VehicleRingResultHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object sessionHolder = this.result;
        VehicleActionsStore viewModel = this.viewModel;
        if (sessionHolder instanceof VehicleRingResponseSuccess) {
            Boolean bool = ((VehicleRingResponseSuccess) sessionHolder).getStatus();
            // A null status posts nothing, so a success response without a status has no visible
            // effect.
            if (bool != null) {
                viewModel.navigationController.setResult("MoreVehicleActionsResult", "homeRoute", new ReservationRequest(viewModel.args.getVehicleId(), bool));
            }
        } else {
            if (!(sessionHolder instanceof VehicleRingResponseError)) {
                // Only the two ring response types are handled; any other value stops here with an
                // exception instead of being ignored.
                throw new UnexpectedBranchException(0);
            }
            VehicleRingResponseError vehicleRingResponseError = (VehicleRingResponseError) sessionHolder;
            Boolean bool2 = vehicleRingResponseError.getStatus();
            if (bool2 != null) {
                viewModel.navigationController.setResult("MoreVehicleActionsResult", "homeRoute", new ReservationRequest(viewModel.args.getVehicleId(), bool2));
            }
            // Runs after the optional result is posted, so the home route gets the status even
            // when the dialog appears.
            ErrorDialogs.showError(viewModel.navigationController, vehicleRingResponseError.getTitle(), vehicleRingResponseError.getMessage());
        }
        return Unit.INSTANCE;
    }
}
