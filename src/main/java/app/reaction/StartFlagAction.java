/*
 * Kotlin coroutine body that takes one argument and sets the view model's loading state to true
 * when it runs.
 */
package app.reaction;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StartFlagAction extends SuspendLambda implements Function1<Object, Object> {
    public final ReactionTestViewModel viewModel;

    public StartFlagAction(ReactionTestViewModel reactionTestViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = reactionTestViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StartFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object arg1) {
        // The argument is treated as the continuation. A fresh copy is built through create and
        // run, so each call gets its own coroutine state.
        return ((StartFlagAction) create((Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // A failure passed in on resume is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.getLoadingState().setValue(Boolean.TRUE);
        return unit;
    }
}
