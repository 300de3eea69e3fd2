/*
 * Handles the outcome of ending a ride, one emitted value at a time. create makes a fresh instance
 * holding the emitted value, and invoke runs that instance's invokeSuspend at once. For an EndRide
 * it logs an analytics event, leaves a navigation result for the home route and opens ride rating,
 * reusing the view model's screen arguments. For an EndRideResponseError it tries the emoji
 * dialog, then the error-code path, then a plain message dialog. Only the error-code path also
 * passes the code to the view model's showError.
 */
package app.cydezo;

import app.core.PhoneConfirmationScreenKt;
import app.core.RouteFactories;
import app.endride.EndRideResult;
import app.navigation.NavigationController;

import tormevan.app.ui.screens.cydezo.CydeZoArgs;
import tormevan.app.ui.screens.rateride.RateRideArgs;
import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.vehicle.EndRide;
import tormevan.rider.data.vehicle.EndRideResponseError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// On a finished ride passes the result to the home route and opens ride rating; on an error shows the error dialog.
public final class HandleEndRideResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once in invokeSuspend; the value must be an EndRide or an
     * EndRideResponseError, and any other type ends in NoWhenBranchMatchedException.
     */
    public Object endRideResult;
    public final FileStorageViewModel viewModel;

    public HandleEndRideResult(FileStorageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // Each emitted value gets its own instance, so one result's endRideResult is never
        // overwritten by the next.
        HandleEndRideResult task = new HandleEndRideResult(this.viewModel, completion);
        task.endRideResult = value;

        return task;
    }

    @Override
    public final Object invoke(Object endRideResult, Object continuation) {
        HandleEndRideResult task = (HandleEndRideResult)this.create(endRideResult, (Continuation)continuation);
        // invokeSuspend has no suspension point here, so it finishes before this returns; its
        // return value is discarded and Unit is returned instead.
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; on the direct call from invoke the
        // result is Unit and this passes.
        ResultKt.throwOnFailure(result);
        Object currentResult = this.endRideResult;
        if (currentResult instanceof EndRide)
        {
            // The event is logged before any navigation, so it is already recorded if a later
            // navigation call throws.
            viewModel.analytics.logEvent("USER_FINISHED_RIDE");

            NavigationController navController = viewModel.navigationController;
            CydeZoArgs args = viewModel.cydeZoArgs;

            // The vehicle id and control flow come from the screen arguments, not from the ride
            // response.
            EndRideResult endRideNavigationResult = new EndRideResult(args.getVehicleId(), args.getControlFlow());
            // The result is stored for the home route entry under this key before navigating. The
            // pop below is not inclusive, so that entry stays on the back stack to receive it.
            navController.setResult("EndRideNavigationResult", "homeRoute", endRideNavigationResult);

            navController = this.viewModel.navigationController;
            EndRide ride = (EndRide)currentResult;

            // Rating arguments mix the ride response (total paid, payment info, active ride id)
            // with the screen arguments (control flow, boxed vehicle id, damage-reporting flag).
            RateRideArgs rateRideArgs = new RateRideArgs(
                                                            ride.getTotalPaid(),
                                                            ride.getPaymentInfo(),
                                                            ride.getActiveRideId(),
                                                            args.getControlFlow(),
                                                            new Integer(args.getVehicleId()),
                                                            args.getDamageReportingEnabled()
                                                        );

            androidx.navigation.NavOptions.Builder navOptionsBuilder = new androidx.navigation.NavOptions.Builder();

            // The route here is a non-blank literal, so this guard cannot throw.
            if (kotlin.text.StringsKt.isBlank("homeRoute")) {
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }

            // Launch single top keeps a second rating screen from stacking on one already on top.
            // State is neither restored nor saved, and the non-inclusive pop leaves home directly
            // below rating.
            navOptionsBuilder.setLaunchSingleTop(true);
            navOptionsBuilder.setRestoreState(false);
            navOptionsBuilder.setPopUpTo("homeRoute", false, false);

            // open ride rating, popping the back stack up to the home route
            navController.navigate
            (
                    RouteFactories.buildRateRideRoute
                    (
                            rateRideArgs,
                            navOptionsBuilder.build()
                    )
            );
        }
        else if (currentResult instanceof EndRideResponseError)
        {
            // Conditions are checked in order. The emoji dialog needs the flag and a message.
            // Otherwise an error code takes the code path, and otherwise a message alone gets a
            // plain dialog. With neither a code nor a message, nothing is shown.
            EndRideResponseError error = (EndRideResponseError)currentResult;
            if
            (
                    error.getShowEmojiDialog()
                    &&
                    error.getError() != null
            )
            {
                NavigationController navController = this.viewModel.navigationController;

                // Only this branch adds an icon and the view model's default title; the plain
                // dialogs below pass null for both.
                DialogIcon.EmojiDialogIcon emojiDialogIcon = new DialogIcon.EmojiDialogIcon(null, "\ud83d\udce1", 0, 5, null);
                String errorSubtitle = error.getError();
                String title = viewModel.defaultTitle;

                DialogArgs endRideDialogArgs = new DialogArgs
                (
                        errorSubtitle,
                        null,
                        emojiDialogIcon,
                        null,
                        null,
                        null,
                        null,
                        title,
                        false,
                        null,
                        false,
                        null,
                        3962,
                        null
                );

                navController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(endRideDialogArgs, null, 6));
            }
            else if (error.getErrorCode() != null)
            {
                // In this path the dialog depends on a message being present, but showError always
                // runs for the code.
                Integer errorCode = error.getErrorCode();
                if (error.getError() != null)
                {
                    NavigationController navController = this.viewModel.navigationController;
                    DialogArgs dialogArgs = new DialogArgs
                    (
                            error.getError(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            false,
                            null,
                            4094,
                            null
                    );
                    navController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(dialogArgs, null, 6));
                }
                // Runs after any navigate call above, so the code is passed on whether or not a
                // dialog was opened.
                this.viewModel.showError(errorCode);
            }
            else if (error.getError() != null)
            {
                NavigationController navController = this.viewModel.navigationController;
                DialogArgs dialogArgs = new DialogArgs
                (
                        error.getError(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        4094,
                        null
                );
                navController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(dialogArgs, null, 6));
            }
        }
        else {
            // the result is always an EndRide or an EndRideResponseError
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
