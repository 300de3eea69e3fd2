/*
 * Coroutine body, handed a Throwable it does not read, that sets the owner's loading value to
 * false and returns Boolean.FALSE; its code matches SetFalseOnErrorLambda.
 */
package app.dispatch2;

import app.core.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlternativeRegistrationViewModel owner;

    public ObserveLoadingJob(AlternativeRegistrationViewModel alternativeRegistrationViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = alternativeRegistrationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveLoadingJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Throwable cast only checks the argument's type; the throwable is passed to create
        // and discarded there.
        return ((ObserveLoadingJob) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        this.owner.getLoading().setValue(Boolean.FALSE);
        // Boolean.FALSE, not Unit, is the lambda's result for whoever awaits it.
        return Boolean.FALSE;
    }
}
