/*
 * Single-argument suspend lambda that writes a copy of the stored payment selection, with true as
 * its flag, into the view model's UI state.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SetSelectedFlagSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final PaymentMethodViewModel viewModel;
    public final SelectedPaymentMethod state;

    public SetSelectedFlagSuspend(PaymentMethodViewModel paymentMethodViewModel, SelectedPaymentMethod paymentSelection, Continuation continuation) {
        // Arity is 1 because the only parameter is the continuation; there is no input value.
        super(1, continuation);
        this.viewModel = paymentMethodViewModel;
        this.state = paymentSelection;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetSelectedFlagSuspend(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke always returns Unit and discards the result of invokeSuspend.
        Unit unit = Unit.INSTANCE;
        ((SetSelectedFlagSuspend) create((Continuation) obj)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow flow = this.viewModel._uiState;
        SelectedPaymentMethod state = this.state;
        // Only the id is kept from the stored state, so for id x the flow receives
        // SelectedPaymentMethod(x, true).
        SelectedPaymentMethod newState = new SelectedPaymentMethod(state.getId(), true);
        flow.getClass();
        flow.setValue(newState);
        return Unit.INSTANCE;
    }
}
