/*
 * Resume state for a suspended FieldMapCollector.emit call; invokeSuspend saves the result, flags
 * the label as resumed through its sign bit, and calls emit again with itself.
 */
package app.map2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FilterStationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FieldMapCollector flow;

    public FilterStationsContinuation(FieldMapCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
