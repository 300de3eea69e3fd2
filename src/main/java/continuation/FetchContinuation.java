/*
 * Resume frame for MapBackingStore.fetch. invokeSuspend records the resumed value, marks the label
 * and re-enters fetch with this frame. It returns fetch's result as is, without wrapping it in a
 * Result and without checking for the suspended marker.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MapBackingStore owner;


    public FetchContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
