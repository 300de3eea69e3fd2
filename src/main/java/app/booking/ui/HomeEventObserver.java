/*
 * A two-argument suspend lambda whose first argument is cast to a FlowCollector and then ignored.
 * When it runs, it launches a HomeResultsHandler coroutine in a scope built from its own coroutine
 * context and returns Unit without waiting for that coroutine. The view model is the only captured
 * state, and create passes it unchanged to each new copy.
 */
package app.booking.ui;

import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HomeEventObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel2 viewModel;

    public HomeEventObserver(BookingViewModel2 rentViewModel, Continuation continuation) {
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
        // throwOnFailure rethrows if the resume value carries a failure, so a failed resumption
        // never reaches the launch below.
        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(getContext()), null, 0, new HomeResultsHandler(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
