/*
 * Handler for a payment-method result. create stores the incoming value, and the body writes it
 * into the view model's selectedPlace state. PaymentResultHandler registers one of these as the
 * callback for the selected-payment-method navigation result.
 */
package app.taxi2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

public final class PaymentMethodSetter extends SuspendLambda
implements Function2<Object, Object, Object> {

    public Object paymentMethod;

    public final TaxiRequestRideViewModel viewModel;

    public PaymentMethodSetter(TaxiRequestRideViewModel _viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentMethodSetter setter = new PaymentMethodSetter(this.viewModel, continuation);
        // Each run carries its own value, so one template instance can serve repeated results.
        setter.paymentMethod = value;
        return setter;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The value must be a SelectedPaymentMethod or null, or the cast throws. invoke returns
        // true whatever the body returns.
        PaymentMethodSetter setter = (PaymentMethodSetter) create((SelectedPaymentMethod) value, (Continuation) value2);
        setter.invokeSuspend(Unit.INSTANCE);
        return true;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        SelectedPaymentMethod paymentMethod = (SelectedPaymentMethod) this.paymentMethod;
        this.viewModel.selectedPlace.setValue(paymentMethod);
        return true;
    }
}
