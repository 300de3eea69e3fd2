/*
 * Coroutine block that receives a SelectedPaymentMethod, stores it in the view model's
 * pendingZoneState and returns true. The argument reaches the body through the method field, which
 * create fills on a new instance for each call.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

public final class PaymentMethodSelect extends SuspendLambda implements Function2<SelectedPaymentMethod, Continuation<? super Boolean>, Object> {
    /**
     * Set only by create; holds the argument of the current call for invokeSuspend to read.
     */
    public Object method;

    public final SharingViewModel viewModel;

    public PaymentMethodSelect(SharingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        PaymentMethodSelect paymentMethodSelect = new PaymentMethodSelect(this.viewModel, completion);
        paymentMethodSelect.method = obj;
        return paymentMethodSelect;
    }

    @Override
    public final Object invoke(SelectedPaymentMethod selectedPaymentMethod, Continuation<? super Boolean> continuation) {
        return ((PaymentMethodSelect) create(selectedPaymentMethod, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SelectedPaymentMethod selectedPayment = (SelectedPaymentMethod) this.method;
        // A null argument is stored as it is, since the cast accepts null.
        this.viewModel.pendingZoneState.setValue(selectedPayment);
        return Boolean.TRUE;
    }
}
