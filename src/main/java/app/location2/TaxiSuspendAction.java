/*
 * Coroutine body that calls the captured block once with a kind 1 TaxiViewModelCallback for the
 * view model, then completes without suspending.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaxiSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final RideScreenState viewModel;

    public TaxiSuspendAction(Function1 block, RideScreenState viewModel, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaxiSuspendAction(this.block, this.viewModel, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; a normal start from invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        // A kind 1 callback expects a Boolean and launches ConditionalRefreshLambda in the
        // view-model scope, so block must hand it a Boolean or the cast fails.
        this.block.invoke(new TaxiViewModelCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
