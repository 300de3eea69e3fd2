/*
 * Handles the result of a continue-ride request inside a two-argument suspend lambda. The result
 * arrives as the first argument, is kept in L$0 by create, and invokeSuspend branches on its type.
 * A success unpauses the vehicle held in the view model's currentVehicle flow, and an error either
 * navigates to the insufficient-funds screen or opens an API error dialog. A result of any other
 * type is ignored.
 */
package app.booking.ui;

import app.core.PhoneConfirmationScreenKt;
import app.core.RideRoutesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.ContinueRideResponseError;
import tormevan.rider.data.vehicle.ContinueRideResponseSuccess;

public final class ContinueRideHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BookingViewModel2 this$0;

    public ContinueRideHandler(BookingViewModel2 rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = rentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContinueRideHandler continueRideHandler = new ContinueRideHandler(this.this$0, continuation);
        continueRideHandler.L$0 = obj;
        return continueRideHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinueRideHandler continueRideHandler = (ContinueRideHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continueRideHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object rideResult = this.L$0;
        boolean z = rideResult instanceof ContinueRideResponseSuccess;
        BookingViewModel2 rentViewModel = this.this$0;
        if (z) {
            kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder = rentViewModel.currentVehicle;
            RentalVehicle rentalVehicle = (RentalVehicle) stateFlowHolder.getValue();
            // A null current vehicle stays null; otherwise the flow receives a copy of the vehicle
            // with paused set to false.
            stateFlowHolder.setValue(rentalVehicle != null ? RentalVehicle.withPaused(rentalVehicle, false) : null);
        } else if (rideResult instanceof ContinueRideResponseError) {
            ContinueRideResponseError d = (ContinueRideResponseError) rideResult;
            // Insufficient funds takes precedence over the message: the route carries the
            // payment-method flag, the literal RENTAL and the amount due, and any error message is
            // not shown.
            if (d.getInsufficientFunds()) {
                boolean checkBalance = d.getPaymentMethodFlow();
                Long amountDue = d.getAmount();
                rentViewModel.navigator.navigate(RideRoutesKt.createInsufficientFundsRoute(new InsufficientFundsArgs(checkBalance, "RENTAL", amountDue)));
            } else {
                String str = d.getMessage();
                // A null or empty message leads to no navigation at all, so that error passes
                // without any screen.
                if (str != null && str.length() != 0) {
                    String message = d.getMessage();
                    rentViewModel.navigator.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(message, null, null, null, null, null, null, null, false, null, false, null, 4094, null), null, 6));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
