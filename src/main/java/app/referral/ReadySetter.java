/*
 * A one-argument suspend lambda bound to a ReferralViewModel. invoke creates a fresh instance for
 * the given continuation, runs its body at once and returns Unit; the body sets loadingState to
 * true, the opposite of what ErrorResetter writes.
 */
package app.referral;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

// Sets the view model's ready flag to true.
public final class ReadySetter extends SuspendLambda implements Function1<Object, Object> {
    public final ReferralViewModel viewModel;

    public ReadySetter(ReferralViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ReadySetter(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ReadySetter task = (ReadySetter) create((kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly rather than through a resume, so the body runs on the
        // calling thread before invoke returns, and its return value is dropped in favor of Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow ready = viewModel.loadingState;
        Boolean value = Boolean.TRUE;
        ready.setValue(value);
        return Unit.INSTANCE;
    }
}
