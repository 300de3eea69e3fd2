/*
 * Continuation holding the suspended state of MapBackingStore.load. On resume it records the
 * incoming result and re-enters load with this same object.
 */
package app.coroutine;

import store.MapBackingStore;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public MapBackingStore owner;

    public final MapBackingStore source;

    public RetryContinuation(MapBackingStore mapBackingStore, kotlin.coroutines.Continuation d_) {
        super(d_);
        this.source = mapBackingStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits of label keep the resume point, so the two never
        // clash.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(this);
    }
}
