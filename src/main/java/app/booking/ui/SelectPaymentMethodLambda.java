/*
 * Coroutine body run with a SelectedPaymentMethod that stores it in the view model's errorMessage
 * and reports true without suspending.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

import kotlin.Unit;

public final class SelectPaymentMethodLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on each new instance; it stays null on an instance built by the
     * constructor alone.
     */
    public Object paymentMethod;
    public final BookingViewModel2 viewModel;

    public SelectPaymentMethodLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SelectPaymentMethodLambda selectPaymentMethodLambda = new SelectPaymentMethodLambda(this.viewModel, continuation);
        selectPaymentMethodLambda.paymentMethod = value;
        return selectPaymentMethodLambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        // Creates a fresh instance holding the method, then runs it; the Boolean cast holds
        // because invokeSuspend returns Boolean.TRUE.
        return (Boolean) ((SelectPaymentMethodLambda) create((SelectedPaymentMethod) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The stored Object is cast back to SelectedPaymentMethod, so a value of another type
        // given to create fails here with ClassCastException.
        this.viewModel.errorMessage.setValue((SelectedPaymentMethod) this.paymentMethod);
        return Boolean.TRUE;
    }
}
