/*
 * Continuation for MapEventCollector.emit: it keeps the resume result and a label, and on
 * resumption re-enters emit on the same collector, passing itself and a null value.
 */
package flow;

import app.map.flow.MapEventCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MapEventCollector owner;
    public Object result;
    public Object savedValue;
    public int label;
    public final MapEventCollector flow;

    public CollectContinuation(MapEventCollector mapEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = mapEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit while keeping the low bits, e.g. label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
