/*
 * Coroutine body that handles one end-ride outcome, stored in value by create. An EndRide result
 * logs USER_FINISHED_RIDE, leaves an EndRideResult under the EndRideNavigationResult key for
 * homeRoute, and opens the rate-ride screen with home kept as the back target. An
 * EndRideResponseError may open an error dialog. Any other value throws
 * NoWhenBranchMatchedException. invoke makes a fresh copy holding the new value and runs its body
 * straight through, because the body has no suspension points.
 */
package app.endride;

import app.core.PhoneConfirmationScreenKt;
import kotlin.ResultKt;
import app.core.RouteFactories;
import app.navigation.NavigationController;

import kotlin.Unit;

import tormevan.app.ui.screens.endride.EndRideArgs;
import tormevan.app.ui.screens.rateride.RateRideArgs;
import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.vehicle.EndRide;
import tormevan.rider.data.vehicle.EndRideResponseError;

public final class EndRideResultHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final EndRideViewModel viewModel;

    public EndRideResultHandler(EndRideViewModel endRideViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = endRideViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EndRideResultHandler endRideResultHandler = new EndRideResultHandler(this.viewModel, continuation);
        endRideResultHandler.value = obj;
        return endRideResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EndRideResultHandler endRideResultHandler = (EndRideResultHandler) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        endRideResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. On a normal start obj is Unit.
        ResultKt.throwOnFailure(obj);
        Object result = this.value;
        boolean isEndRide = result instanceof EndRide;
        EndRideViewModel viewModel = this.viewModel;
        NavigationController navigator = viewModel.getNavigator();
        if (isEndRide) {
            viewModel.getTimeProvider().logEvent("USER_FINISHED_RIDE");
            EndRideArgs args = viewModel.getArgs();
            // The result is stored before navigating, so it already waits under that key for
            // homeRoute when the stack pops back to it.
            navigator.setResult("EndRideNavigationResult", "homeRoute", new EndRideResult(args.getVehicleId(), args.getControlFlow()));
            EndRide endRide = (EndRide) result;
            String orderId = endRide.getTotalPaid();
            String controlFlow = args.getControlFlow();
            int vehicleId = args.getVehicleId();
            // RateRideArgs is filled from the EndRide response plus the end-ride screen's own
            // args, with the vehicle id boxed to Integer.
            RateRideArgs rateRideArgs = new RateRideArgs(orderId, endRide.getPaymentInfo(), endRide.getActiveRideId(), controlFlow, Integer.valueOf(vehicleId), args.getDamageReportingEnabled());

            androidx.navigation.NavOptions.Builder navOptionsBuilder = new androidx.navigation.NavOptions.Builder();
      if (kotlin.text.StringsKt.isBlank("homeRoute")) {
          throw new IllegalArgumentException("Cannot pop up to an empty route");
      }
      // Single-top avoids stacking a second rate screen. popUpTo("homeRoute", inclusive false,
      // saveState false) removes everything above home but keeps home, so back from rating lands
      // on home.
      navOptionsBuilder.setLaunchSingleTop(true);
      navOptionsBuilder.setRestoreState(false);
      navOptionsBuilder.setPopUpTo("homeRoute", false, false);
      navigator.navigate(RouteFactories.buildRateRideRoute(rateRideArgs, navOptionsBuilder.build()));
        } else {
            // Only the two known outcome types are handled, and anything else fails here instead
            // of being ignored.
            if (!(result  instanceof EndRideResponseError)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            EndRideResponseError endRideResponseError = (EndRideResponseError) result;
            boolean connectionError = endRideResponseError.getConnectionError();
            String errorMessage = endRideResponseError.getMessage();
            // A connection error shows the antenna emoji and the outdated-location error code. Other errors with a
            // message show a plain dialog, and errors without a message show nothing.
            if (connectionError && errorMessage != null) {
                // The two dialogs differ only in the fields they set. This one adds the emoji icon
                // and the outdated result key, and each DialogArgs call passes its own default
                // mask to match.
                DialogIcon.EmojiDialogIcon emojiDialogIcon = new DialogIcon.EmojiDialogIcon(null, "📡", 0, 5, null);
                String errorMessage2 = endRideResponseError.getMessage();
                // This value goes in the DialogArgs slot that the plain dialog below leaves null.
                String retryLabel = viewModel.getOutdatedResultKey();
                navigator.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(errorMessage2, null, emojiDialogIcon, null, null, null, null, retryLabel, false, null, false, null, 3962, null), null, 6));
            } else if (errorMessage != null) {
                DialogArgs dialogArgs = new DialogArgs(errorMessage, null, null, null, null, null, null, null, false, null, false, null, 4094, null);
                navigator.navigate(PhoneConfirmationScreenKt.apiErrorDestination(dialogArgs, null, 6));
            }
        }
        return Unit.INSTANCE;
    }
}
