/*
 * One-shot suspend block: when run, it passes a new ViewModelCallback, built from the owner view
 * model and the constant 1, to the stored callback. It then returns Unit without suspending.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

public final class StateInvokeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function1 $onState;
    public final SharingViewModel owner;

    public StateInvokeCollector(Function1 $onState, SharingViewModel $viewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$onState = $onState;
        this.owner = $viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation $completion) {
        // Each run gets a fresh copy carrying the same callback and owner.
        return new StateInvokeCollector(this.$onState, this.owner, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateInvokeCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // A new ViewModelCallback is made on every run, so the callback never receives the same
        // instance twice.
        this.$onState.invoke(new ViewModelCallback(this.owner, 1));
        return kotlin.Unit.INSTANCE;
    }
}
