/*
 * Reacts to a NoResultArgs event by invalidating the view model's payment source and completing
 * with true. The event value itself is not read.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.renlalor.NoResultArgs;

public final class ReleaseResourcesOnEventSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;

    public ReleaseResourcesOnEventSuspend(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance bound to the same view model, so separate runs share no
        // coroutine state.
        return new ReleaseResourcesOnEventSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseResourcesOnEventSuspend) create((NoResultArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs after any failed resume has been rethrown, so invalidation happens only on a normal
        // resume.
        this.viewModel.getPaymentSource().invalidate();
        return Boolean.TRUE;
    }
}
