/*
 * One-argument coroutine body that sets the owner's loading value to true and returns Unit, the
 * opposite of ObserveLoadingJob, which sets it to false.
 */
package app.dispatch2;

import app.core.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ObserveStateJob extends SuspendLambda implements Function1<Object, Object> {
    public final AlternativeRegistrationViewModel owner;

    public ObserveStateJob(AlternativeRegistrationViewModel alternativeRegistrationViewModel, Continuation continuation) {
        super(1, continuation);
        this.owner = alternativeRegistrationViewModel;
    }

    /**
     * Only a continuation is taken, matching the arity of 1 passed to the superclass.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new ObserveStateJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ObserveStateJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // A failed resume result is thrown first, so loading is not set in that case.
        this.owner.getLoading().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
