/*
 * Handles the response to a continue-ride request as a two-argument suspend lambda that takes the
 * response and a continuation. create stores the response in a new instance's result field, invoke
 * runs that instance's body at once, and invokeSuspend branches on the response type. On success
 * it clears the pause flag in the store's pauseStateHolder and posts a
 * VehiclePauseStateUpdatedResult with paused set to false for the home route. On an error it opens
 * either the insufficient-funds screen or, when the error has a non-empty message, an API error
 * dialog. A response of any other type has no effect.
 */
package vehicle.actions;

import vehicleactions.VehicleActionsStore;
import app.core.PhoneConfirmationScreenKt;
import app.core.RideRoutesKt;
import kotlin.ResultKt;

import app.map.VehiclePauseStateUpdatedResult;

import app.navigation.NavigationController;

import androidx.navigation.NavOptions;


import app.core.RouteArgsKt;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.vehicle.ContinueRideResponseError;
import tormevan.rider.data.vehicle.ContinueRideResponseSuccess;

public final class ContinueRideResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The response passed to create, read once by invokeSuspend; it is set only on the copy that
     * create returns.
     */
    public Object result;

    public final VehicleActionsStore viewModel;

    public ContinueRideResultHandler(VehicleActionsStore viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the response on that copy alone and leaves this.result
        // untouched.
        ContinueRideResultHandler handler = new ContinueRideResultHandler(this.viewModel, continuation);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the response and the second the continuation; the body runs with
        // Unit as its resume value, so throwOnFailure finds no failure.
        ContinueRideResultHandler handler = (ContinueRideResultHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when the resume value is a failed Result; the Unit passed from invoke goes
        // through.
        ResultKt.throwOnFailure(obj);
        Object response = this.result;
        VehicleActionsStore viewModel = this.viewModel;
        if (response instanceof ContinueRideResponseSuccess) {
            MutableStateFlow stateFlowHolder = viewModel.pauseStateHolder;
            Boolean bool = Boolean.FALSE;
            // Writing false marks the ride as no longer paused for anything collecting this flow.
            stateFlowHolder.setValue(bool);
            int vehicleId = viewModel.args.getVehicleId();
            VehiclePauseStateUpdatedResult vehiclePauseStateUpdated = new VehiclePauseStateUpdatedResult(vehicleId, false);
            // Posts the vehicle id with paused set to false to homeRoute under the key
            // VehiclePauseStateUpdatedResult; PauseStateEnabler posts true under the same key.
            viewModel.navigationController.setResult("VehiclePauseStateUpdatedResult", "homeRoute", vehiclePauseStateUpdated);
        } else if (response instanceof ContinueRideResponseError) {
            ContinueRideResponseError continueRideResponseError = (ContinueRideResponseError) response;
            // Insufficient funds takes precedence, and the error message is not read on this path.
            if (continueRideResponseError.getInsufficientFunds()) {
                NavigationController navigationController = viewModel.navigationController;
                // SHARING is a fixed label sent along with the error's payment method flow and
                // amount.
                InsufficientFundsArgs insufficientFundsArgs = new InsufficientFundsArgs(continueRideResponseError.getPaymentMethodFlow(), "SHARING", continueRideResponseError.getAmount());
                // Single-top options keep repeated navigation to this route from stacking copies.
                NavOptions navOptions = RouteArgsKt.singleTopNavOptions();
                navigationController.navigate(RideRoutesKt.createInsufficientFundsRoute(insufficientFundsArgs, navOptions));
            } else {
                String message = continueRideResponseError.getMessage();
                // A null or empty message shows nothing, so this error branch can end with no
                // navigation and no state change.
                if (message != null && message.length() != 0) {
                    NavigationController navigationController2 = viewModel.navigationController;
                    String dialogMessage = continueRideResponseError.getMessage();
                    // 4094 and 6 are the default-argument masks
                    navigationController2.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(dialogMessage, null, null, null, null, null, null, null, false, null, false, null,
                            4094, null), null, 6));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
