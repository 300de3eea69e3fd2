/*
 * Coroutine body that routes a taxi-classes response. An error opens the API error dialog built
 * from its title and message. A success goes to onSuccess and then seeds the view model's
 * selectedPlace with the response's selected payment method. Anything else throws
 * UnexpectedBranchException. create stores the response on a fresh copy, so each invocation
 * handles exactly the response it was given.
 */
package app.taxi2;

import app.core.PhoneConfirmationScreenKt;
import kotlin.ResultKt;
import app.functions.UnexpectedBranchException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation.NavigationController;

import rider.taxi.api.TaxiClassesResponse;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.taxi.TaxiClassesResponseError;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class TaxiClassesResultHandler extends SuspendLambda
implements Function2<Object, Object, Object> {

    public Object response;

    public final TaxiRequestRideViewModel viewModel;

    public final Function1 onSuccess;

    public TaxiClassesResultHandler(TaxiRequestRideViewModel _viewModel, Function1 onSuccess, Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TaxiClassesResultHandler load = new TaxiClassesResultHandler(this.viewModel, this.onSuccess, continuation);
        // The response travels in this field because invokeSuspend receives only the resume value.
        load.response = value;
        return load;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((TaxiClassesResultHandler) create((TaxiClassesResponse) value, (Continuation) value2)).invokeSuspend((Unit) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TaxiClassesResponse response = (TaxiClassesResponse)this.response;
        TaxiRequestRideViewModel viewModel = this.viewModel;
        Function1 onSuccess = this.onSuccess;

        if (response instanceof TaxiClassesResponseError) {
            NavigationController navigator = viewModel.navigator;
            // The dialog gets this warning emoji, the error's message and its title. Nothing from
            // the response reaches selectedPlace on this path.
            DialogIcon.EmojiDialogIcon icon = new DialogIcon.EmojiDialogIcon(null, "⚠️", 0, 5, null);
            TaxiClassesResponseError error = (TaxiClassesResponseError) response;
            String heading = error.getTitle();
            navigator.navigate(
                PhoneConfirmationScreenKt.apiErrorDestination(
                    new DialogArgs(error.getMessage(), null, icon, heading, null, null, null, null, false, null, false, null, 4082, null),
                    null,
                    6
                )
            );
        }

        else if (response instanceof TaxiClassesResponseSuccess) {
            // onSuccess runs before selectedPlace is written, so it observes the previous payment
            // method in that state.
            onSuccess.invoke(response);
            viewModel.selectedPlace.setValue(((TaxiClassesResponseSuccess) response).getSelectedPaymentMethod());
        }

        else {
            // A null response also lands here, since instanceof is false for null.
            throw new UnexpectedBranchException(0);
        }

        return Unit.INSTANCE;
    }
}
