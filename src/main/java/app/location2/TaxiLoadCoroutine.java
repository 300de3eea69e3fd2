/*
 * Coroutine body that launches ScheduledRidesSubscriber for the view model as a child in the scope
 * it was started in. It completes at once, leaving the child running on its own.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaxiLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final RideScreenState viewModel;

    public TaxiLoadCoroutine(RideScreenState viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaxiLoadCoroutine taxiLoadCoroutine = new TaxiLoadCoroutine(this.viewModel, continuation);
        // The receiver scope has to be stored here because invokeSuspend reads it; each start gets
        // a new instance with its own scope.
        taxiLoadCoroutine.scope = obj;
        return taxiLoadCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; on a normal start invoke passes Unit, so execution continues
        // to the launch.
        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, 0, new ScheduledRidesSubscriber(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
