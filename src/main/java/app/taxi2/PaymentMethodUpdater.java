/*
 * Coroutine body that fills in a default payment method. When the payment-method state is still
 * null, it copies the selected payment method from the loaded taxi classes into the view model's
 * selectedPlace state; otherwise it changes nothing. Every copy create makes gets both states, so
 * each run reads their current values.
 */
package app.taxi2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;
import tormevan.rider.data.vehicle.SelectedPaymentMethod;

public final class PaymentMethodUpdater extends SuspendLambda
implements Function2<Object, Object, Object> {

    public final TaxiRequestRideViewModel viewModel;

    public final MutableState paymentMethodState;

    public final MutableState taxiClassesState;

    public PaymentMethodUpdater(TaxiRequestRideViewModel _viewModel, MutableState state, MutableState taxiClassesState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;
        this.paymentMethodState = state;
        this.taxiClassesState = taxiClassesState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState state = this.paymentMethodState;
        MutableState taxiClassesState = this.taxiClassesState;
        return new PaymentMethodUpdater(this.viewModel, state, taxiClassesState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((PaymentMethodUpdater) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend((Unit) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A method that is already chosen is never overwritten by this default.
        if ((SelectedPaymentMethod)paymentMethodState.getValue() == null) {
            TaxiRequestRideViewModel viewModel = this.viewModel;
            // Precondition: the taxi-classes state must hold a TaxiClassesResponseSuccess here.
            // Null makes this call throw a NullPointerException, and any other type throws a
            // ClassCastException.
            SelectedPaymentMethod method = ((TaxiClassesResponseSuccess)taxiClassesState.getValue()).getSelectedPaymentMethod();
            viewModel.selectedPlace.setValue(method);
        }

        return Unit.INSTANCE;
    }
}
