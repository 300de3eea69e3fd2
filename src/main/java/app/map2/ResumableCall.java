/*
 * Continuation used by ReservationCollector.handleState: on resumption it stores the result and
 * calls handleState again with itself, so that call can read result and resumeState.
 */
package app.map2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public final ReservationCollector collector;
    public ReservationCollector owner;
    public Object result;
    public int resumeState;

    public ResumableCall(ReservationCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeState and keeps its lower bits, before handleState runs
        // again.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.handleState(null, this);
    }
}
