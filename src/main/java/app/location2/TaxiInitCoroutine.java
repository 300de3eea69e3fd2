/*
 * Coroutine body that launches ResetSlideAnimation for the view model as a child in the scope it
 * was started in. It then completes at once without waiting for that child.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaxiInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final RideScreenState viewModel;

    public TaxiInitCoroutine(RideScreenState viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaxiInitCoroutine taxiInitCoroutine = new TaxiInitCoroutine(this.viewModel, continuation);
        // create stores the receiver scope so invokeSuspend can launch into it; an instance that
        // skipped create would reach invokeSuspend with a null scope.
        taxiInitCoroutine.scope = obj;
        return taxiInitCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; the start value from invoke is Unit, so this passes on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, 0, new ResetSlideAnimation(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
