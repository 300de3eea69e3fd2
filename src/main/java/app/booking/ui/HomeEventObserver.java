package app.booking.ui;

import app.core.ResultUtils;
import app.functions.CoroutineLauncher;
import app.ui.state.FlowCollector;
import coroutine.impl.ArityLambda;
import kotlin.coroutines.Continuation;
import ph.Function2;
import Zg.Unit;

/**
 * Flow-collector callback that starts HomeResultsHandler in a scope built from this coroutine's
 * context.
 */
public final class HomeEventObserver extends ArityLambda implements Function2 {
    public final RentViewModel viewModel;

    public HomeEventObserver(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeEventObserver(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeEventObserver) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Launching instead of calling lets this return at once while the subscriptions keep
        // running.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(getContext()), null, 0, new HomeResultsHandler(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
