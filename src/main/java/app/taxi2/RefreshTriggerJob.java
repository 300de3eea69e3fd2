package app.taxi2;

import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import app.taxi.ElapsedTimeUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import maps.MapScope;

/**
 * Coroutine that asks the map scope to run an elapsed-time update against the shared integer
 * state.
 */
public final class RefreshTriggerJob extends SuspendLambda
implements Function2 {

    public final MapScope navigator;

    public final MutableIntState state;

    public RefreshTriggerJob(MapScope mapScope, MutableIntState state2, Continuation continuation) {
        super(2, continuation);
        this.navigator = mapScope;
        this.state = state2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshTriggerJob(this.navigator, this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        RefreshTriggerJob job = (RefreshTriggerJob)create((CoroutineScope) value, (Continuation) value2);
        Unit result = (Unit) job.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The 1 selects the updater's mode. The state passed in is the counter the updater
        // changes.
        ElapsedTimeUpdater updater = new ElapsedTimeUpdater(this.state, 1);
        this.navigator.runAction(updater);

        return Unit.INSTANCE;
    }
}
