/*
 * Reacts to one taxi status response. create stores the response in result. invokeSuspend then
 * checks the response type and, for an error response, builds an API-error dialog destination from
 * the error's message and title. It then hands that destination to the view model's navigation
 * events. create carries the same view model into every new instance, so each run posts to the
 * same place.
 */
package app.location2;

import app.core.PhoneConfirmationScreenKt;

import kotlin.ResultKt;

import app.navigation.NavigateTo;

import kotlin.Unit;

import rider.taxi.api.TaxiGetStatusResponse;

import tormevan.core.data.DialogIcon;

import tormevan.core.ui.screens.apierror.DialogArgs;

import tormevan.rider.data.taxi.TaxiGetStatusResponseError;

import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess;

public final class TaxiStatusErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final RideScreenState $viewModel;

    public TaxiStatusErrorHandler(RideScreenState rideScreenState, kotlin.coroutines.Continuation d_) {
        super(2, d_);
        this.$viewModel = rideScreenState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object result, kotlin.coroutines.Continuation d_) {
        TaxiStatusErrorHandler handler = new TaxiStatusErrorHandler(this.$viewModel, d_);
        handler.result = result;
        return handler;
    }

    // Shows an API error dialog when the taxi status request failed.
    @Override
    public final Object invokeSuspend(Object obj) {
        NavigateTo navigateToApiErrorDestination;
        ResultKt.throwOnFailure(obj);
        TaxiGetStatusResponse taxiGetStatusResponse = (TaxiGetStatusResponse) this.result;
        // Only a TaxiGetStatusResponseError leads to a dialog. A success, any other subtype or a
        // null result falls through to return Unit with nothing posted.
        if (!(taxiGetStatusResponse instanceof TaxiGetStatusResponseSuccess) && (taxiGetStatusResponse instanceof TaxiGetStatusResponseError)) {
            // The error's message fills the dialog body and getMessageTitle fills its title, shown
            // with an emoji icon. Both values are read from the same cast response object.
            navigateToApiErrorDestination = PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(((TaxiGetStatusResponseError) taxiGetStatusResponse).getMessage(), null, new DialogIcon.EmojiDialogIcon(null, "\u26a0\ufe0f", 0, 5, null), ((TaxiGetStatusResponseError) taxiGetStatusResponse).getMessageTitle(), null, null, null, null, true, null, false, null, 3826, null), null, 6);
            // The destination goes to navigationEvents instead of navigating directly. Whatever
            // consumes those events performs the actual move.
            this.$viewModel.navigationEvents.offer(navigateToApiErrorDestination);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to TaxiGetStatusResponse, stored in a fresh instance by
        // create, and then that instance's body runs.
        return ((TaxiStatusErrorHandler) create((TaxiGetStatusResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
