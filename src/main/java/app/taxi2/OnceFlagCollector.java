/*
 * Coroutine body that skips the ride request on its first run and launches it on every later run.
 * Every copy that create makes shares the same isShown state, so the flag set on the first run
 * persists across relaunches. The request goes through launchRequest, with a callback built from
 * the sheet state and the stored scope.
 */
package app.taxi2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.location2.RideScreenState;
import app.location2.TaxiViewModelCallback;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnceFlagCollector extends SuspendLambda
implements Function2<Object, Object, Object> {

    public final TaxiRequestRideViewModel viewModel;

    public final CoroutineScope scope;

    public final MutableState isShown;

    public final RideScreenState sheetState;

    public OnceFlagCollector(TaxiRequestRideViewModel viewModel, CoroutineScope scope, MutableState shown, RideScreenState sheetState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
        this.isShown = shown;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming scope is ignored; the copy keeps the scope captured at construction.
        return new OnceFlagCollector(this.viewModel, this.scope, isShown, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        OnceFlagCollector collector = (OnceFlagCollector)create((CoroutineScope) value, (Continuation) value2);
        Unit result = (Unit) collector.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        if ((Boolean) this.isShown.getValue()) {
            TaxiViewModelCallback callback = new TaxiViewModelCallback(this.sheetState, 6);
            this.viewModel.launchRequest(callback, this.scope);
        }

        // The flag is set after the check. The first run therefore sees false and only marks the
        // flag, while every later run sees true and launches.
        this.isShown.setValue(true);

        return Unit.INSTANCE;
    }
}
