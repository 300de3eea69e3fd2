/*
 * Applies a set-selected-payment-method response. With status 1 the UI state becomes the chosen
 * selection with its flag false, and any other status restores the fallback selection. In both
 * cases the response's selected method is posted as the navigation result for the home route.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.payment.SetPaymentMethodAsSelectedResponse;
import tormevan.rider.data.vehicle.SelectedPaymentMethod;

public final class HandleSetSelectedResponseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;
    /**
     * Selection the user picked; only its id is reused when the status is 1.
     */
    public final PaymentSelection selectedState;
    /**
     * Selection put back into the UI state when the response status is not 1.
     */
    public final PaymentSelection fallbackState;

    public HandleSetSelectedResponseSuspend(PaymentMethodViewModel paymentMethodViewModel, PaymentSelection paymentSelection, PaymentSelection fallbackSelection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
        this.selectedState = paymentSelection;
        this.fallbackState = fallbackSelection;
    }

    public Object response;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both selections are copied into the new instance, so each fresh coroutine keeps the same
        // success and fallback choices.
        PaymentSelection selectedState = this.selectedState;
        PaymentSelection fallbackState = this.fallbackState;
        HandleSetSelectedResponseSuspend handleSetSelectedResponseSuspend = new HandleSetSelectedResponseSuspend(this.viewModel, selectedState, fallbackState, continuation);
        handleSetSelectedResponseSuspend.response = obj;
        return handleSetSelectedResponseSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((HandleSetSelectedResponseSuspend) create((SetPaymentMethodAsSelectedResponse) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SetPaymentMethodAsSelectedResponse response = (SetPaymentMethodAsSelectedResponse) this.response;
        PaymentMethodViewModel viewModel = this.viewModel;
        MutableStateFlow flow = viewModel.uiState;
        PaymentSelection newState;
        // For example, status 1 with a selected id of x yields PaymentSelection(x, false), while
        // status 0 or 2 yields fallbackState as it is.
        if (response.status == 1) {
            PaymentSelection selectedState = this.selectedState;
            newState = new PaymentSelection(selectedState.id, false);
        } else {
            newState = fallbackState;
        }
        flow.setValue(newState);
        SelectedPaymentMethod selectedMethod = response.selectedPaymentMethod;
        // Runs after the UI state update on both paths.
        viewModel.navigator.setResult("SelectedPaymentMethodResult", "homeRoute", selectedMethod);
        return Unit.INSTANCE;
    }
}
