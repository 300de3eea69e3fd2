/*
 * Coroutine body that subscribes to the selected-payment-method result on the home route's
 * back-stack entry. It uses the scope it was launched in, so results delivered there reach a
 * PaymentMethodSetter.
 */
package app.taxi2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import navigation.NavigationResultType;
import app.navigation.NavigationKt;

public final class PaymentResultHandler extends SuspendLambda
implements Function2<Object, Object, Object> {

    public Object result;

    public final TaxiRequestRideViewModel viewModel;

    public PaymentResultHandler(TaxiRequestRideViewModel _viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentResultHandler handler = new PaymentResultHandler(this.viewModel, continuation);
        // The value passed at launch is the CoroutineScope. It is kept so the body can hand it to
        // observeResult.
        handler.result = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((PaymentResultHandler) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend((Unit) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.result;
        TaxiRequestRideViewModel viewModel = this.viewModel;
        // The setter is built with a null continuation because its invoke makes a fresh instance
        // through create, using the continuation it is given.
        NavigationKt.observeResult(viewModel.navigator.getBackStackEntry("homeRoute"), NavigationResultType.SelectedPaymentMethodResult, scope, new PaymentMethodSetter(viewModel, null));
        return Unit.INSTANCE;
    }
}
