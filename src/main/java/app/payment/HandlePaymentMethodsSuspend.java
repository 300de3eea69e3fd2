/*
 * Handles a payment-methods response by resetting the view model's methods list to the empty list
 * and passing the response through unchanged as the coroutine's result.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.payment.PaymentMethodsResponse;

public final class HandlePaymentMethodsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;

    public HandlePaymentMethodsSuspend(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
    }

    /**
     * Response captured by create, and invokeSuspend returns this same object.
     */
    public Object response;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandlePaymentMethodsSuspend handlePaymentMethodsSuspend = new HandlePaymentMethodsSuspend(this.viewModel, continuation);
        handlePaymentMethodsSuspend.response = obj;
        return handlePaymentMethodsSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the handlers that return Unit from invoke, this one returns whatever
        // invokeSuspend yields, which is the response.
        return ((HandlePaymentMethodsSuspend) create((PaymentMethodsResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PaymentMethodsResponse response = (PaymentMethodsResponse) this.response;
        MutableStateFlow methodsState = this.viewModel.methodsState;
        EmptyList empty = EmptyList.INSTANCE;
        methodsState.getClass();
        // The shared EmptyList instance replaces any current entries, so collectors see an empty
        // list after every response.
        methodsState.setValue(empty);
        return response;
    }
}
