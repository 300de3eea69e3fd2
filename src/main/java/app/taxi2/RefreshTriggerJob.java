/*
 * Coroutine body that installs a camera-idle listener on the map. The listener is an
 * ElapsedTimeUpdater over the shared long state, so later idle events drive the updates, not this
 * job.
 */
package app.taxi2;

import androidx.compose.runtime.MutableLongState;

import kotlin.ResultKt;
import app.taxi.ElapsedTimeUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.maps.GoogleMap;

/**
 * Coroutine that asks the map scope to run an elapsed-time update against the shared clock
 * state.
 */
public final class RefreshTriggerJob extends SuspendLambda
implements Function2<Object, Object, Object> {

    /**
     * The map whose camera-idle listener this job replaces.
     */
    public final GoogleMap navigator;

    public final MutableLongState state;

    public RefreshTriggerJob(GoogleMap mapScope, MutableLongState state2, Continuation continuation) {
        super(2, continuation);
        this.navigator = mapScope;
        this.state = state2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the map and the state carry over to the copy; the scope argument is ignored.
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

        ElapsedTimeUpdater updater = new ElapsedTimeUpdater(this.state, 1);
        // A map holds a single camera-idle listener. Each run therefore replaces whatever listener
        // was set before, including one from an earlier run of this job.
        this.navigator.setOnCameraIdleListener(updater);

        return Unit.INSTANCE;
    }
}
