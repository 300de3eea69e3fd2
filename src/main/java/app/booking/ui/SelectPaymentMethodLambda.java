package app.booking.ui;

import coroutine.impl.ArityLambda;

import lambdas.Function2;

import app.core.ResultUtils;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

import basics.Unit;

/**
 * Stores the chosen payment method in the errorMessage holder and reports the event as handled.
 */
public final class SelectPaymentMethodLambda extends ArityLambda implements Function2 {
    public Object paymentMethod;
    public final RentViewModel viewModel;

    public SelectPaymentMethodLambda(RentViewModel rentViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(Object value, eh.d_2 continuation) {
        SelectPaymentMethodLambda selectPaymentMethodLambda = new SelectPaymentMethodLambda(this.viewModel, continuation);
        selectPaymentMethodLambda.paymentMethod = value;
        return selectPaymentMethodLambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        return (Boolean) ((SelectPaymentMethodLambda) create((SelectedPaymentMethod) value, (eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // The cast fails if create received anything other than a SelectedPaymentMethod.
        this.viewModel.errorMessage.setValue((SelectedPaymentMethod) this.paymentMethod);
        return Boolean.TRUE;
    }
}
