package app.location2;

import compose.IntStateHolder;
import compose.MutableIntState;
import continuation.Continuation;
import app.core.ResultUtils;
import app.functions.CoroutineScope;
import app.ui.state.StateFlowHolder;
import functions.Function2;
import lang.Unit;
import coroutine.impl.ArityLambda;

/**
 * Copies the current value of a Compose int state into the view model's countState flow once each
 * time it runs.
 */
public final class TaxiCountCoroutine extends ArityLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final MutableIntState source;

    public TaxiCountCoroutine(HomeViewModel viewModel, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaxiCountCoroutine(this.viewModel, this.source, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        MutableIntState mutableIntState = this.source;
        // The value is read when the coroutine runs, not when it was created, so it reflects the
        // latest state.
        Integer num = new Integer(((IntStateHolder) mutableIntState).getIntValue());
        StateFlowHolder stateFlowHolder = homeViewModel.countState;
        // Passes null as the first argument, the same pattern as the int-state updates in the view
        // model callback.
        stateFlowHolder.updateState(null, num);
        return Unit.INSTANCE;
    }
}
