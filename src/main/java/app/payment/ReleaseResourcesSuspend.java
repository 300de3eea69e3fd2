/*
 * Does the same work as ReleaseResourcesOnEventSuspend but is triggered by a WebPaymentEvent: the
 * payment source is invalidated and the coroutine yields true.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import webpayment.WebPaymentEvent;

public final class ReleaseResourcesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;

    public ReleaseResourcesSuspend(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseResourcesSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a WebPaymentEvent, or the cast throws ClassCastException before any
        // work starts.
        return ((ReleaseResourcesSuspend) create((WebPaymentEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getPaymentSource() is called anew on each run, so whichever source the view model holds
        // at that moment is the one invalidated.
        this.viewModel.getPaymentSource().invalidate();
        return Boolean.TRUE;
    }
}
