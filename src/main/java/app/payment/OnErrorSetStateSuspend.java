/*
 * Error handler for the payment view model that, for any Throwable, writes a stored selection back
 * into the UI state and yields false.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class OnErrorSetStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;
    /**
     * Selection restored on error; it is captured at construction and passed unchanged into each
     * fresh instance that create makes.
     */
    public final SelectedPaymentMethod state;

    public OnErrorSetStateSuspend(PaymentMethodViewModel paymentMethodViewModel, SelectedPaymentMethod paymentSelection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
        this.state = paymentSelection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnErrorSetStateSuspend(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnErrorSetStateSuspend) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state flow is set even if it already holds an equal value, and in that case it emits
        // nothing new.
        this.viewModel._uiState.setValue(this.state);
        return Boolean.FALSE;
    }
}
