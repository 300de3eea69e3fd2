/*
 * A two-argument coroutine body that calls load on the held view model and finishes with Unit.
 * Each call to invoke goes through create, so each run uses a new instance that keeps the same
 * view model.
 */
package scheduledride;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scheduled rides sheet's start effect (app.conversation.ui.RideUiUtils.RideScreen, keyed on
 * Unit): each time the sheet enters the composition its rides are loaded again.
 */
public final class RideSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduledRideViewModel viewModel;

    public RideSuspendLambda(ScheduledRideViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The view model is carried over, and only the continuation is new.
        return new RideSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit as its initial result.
        return ((RideSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, so load is not called.
        ResultKt.throwOnFailure(obj);
        // load launches on the view model's scope, so this body returns without waiting for the
        // rides.
        this.viewModel.load();
        return Unit.INSTANCE;
    }
}
