package app.location2;

import continuation.Continuation;
import app.core.ResultUtils;
import app.functions.CoroutineScope;
import functions.Function2;
import kotlin.jvm.functions.Function1;
import lang.Unit;
import coroutine.impl.ArityLambda;

/**
 * Coroutine body that passes the caller's block a callback of kind 1, so each value the block
 * sends triggers a conditional refresh on the view model.
 */
public final class TaxiSuspendAction extends ArityLambda implements Function2 {
    public final Function1 block;
    public final HomeViewModel viewModel;

    public TaxiSuspendAction(Function1 block, HomeViewModel viewModel, Continuation continuation) {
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
        // Re-throws if the coroutine resumed with a failure before running the body.
        ResultUtils.throwOnFailure(obj);
        this.block.invoke(new TaxiViewModelCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
