/*
 * Coroutine body taking a Throwable it does not read; when run it sets the owner's loading value
 * to false and returns Boolean.FALSE, with the same code as ObserveLoadingJob.
 */
package app.dispatch2;

import app.core.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFalseOnErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlternativeRegistrationViewModel owner;

    public SetFalseOnErrorLambda(AlternativeRegistrationViewModel alternativeRegistrationViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = alternativeRegistrationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same view model, and the throwable is
        // discarded.
        return new SetFalseOnErrorLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFalseOnErrorLambda) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here and loading stays unchanged.
        ResultUtils.throwOnFailure(obj);
        this.owner.getLoading().setValue(Boolean.FALSE);
        return Boolean.FALSE;
    }
}
