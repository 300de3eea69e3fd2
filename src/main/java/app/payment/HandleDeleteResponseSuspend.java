/*
 * Applies a delete-payment-method response to the view model. A status of 0 drops the deleted id
 * from the methods list. Any other status may update the selected method in the UI state, and it
 * always posts the response's selected method as a navigation result for the home route.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;

import tormevan.rider.data.payment.DeletePaymentMethodResponse;

public final class HandleDeleteResponseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;
    public final String methodId;

    public HandleDeleteResponseSuspend(PaymentMethodViewModel paymentMethodViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
        this.methodId = str;
    }

    /**
     * Set by create to the response passed to invoke, and read once in invokeSuspend.
     */
    public Object response;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandleDeleteResponseSuspend handleDeleteResponseSuspend = new HandleDeleteResponseSuspend(this.viewModel, this.methodId, continuation);
        handleDeleteResponseSuspend.response = obj;
        return handleDeleteResponseSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((HandleDeleteResponseSuspend) create((DeletePaymentMethodResponse) obj, (Continuation) obj2)).invokeSuspend(unit);
        // The value of invokeSuspend is discarded, and callers always get Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeletePaymentMethodResponse response = (DeletePaymentMethodResponse) this.response;
        int status = response.status;
        PaymentMethodViewModel viewModel = this.viewModel;
        if (status == 0) {
            MutableStateFlow methodsState = viewModel.methodsState;
            Collection value = (Collection) methodsState.getValue();
            // Builds a new list instead of editing the current value, so the flow gets a distinct
            // object. For example, [a, b] with id a becomes [b], while an absent id leaves an
            // equal list, which the state flow does not emit again.
            ArrayList list = new ArrayList<>(value.size() + 1);
            list.addAll(value);
            list.remove(this.methodId);
            methodsState.getClass();
            methodsState.setValue(list);
        } else {
            String selectedId = response.selectedPaymentMethodId;
            // A null selected id leaves the UI state as it was, but the navigation result below is
            // still set.
            if (selectedId != null) {
                MutableStateFlow flow = viewModel.uiState;
                PaymentSelection newState = new PaymentSelection(selectedId, false);
                flow.getClass();
                flow.setValue(newState);
            }
            viewModel.navigator.setResult("SelectedPaymentMethodResult", "homeRoute", response.selectedPaymentMethod);
        }
        return Unit.INSTANCE;
    }
}
