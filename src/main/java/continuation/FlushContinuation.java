/*
 * Resume frame for MapBackingStore.flush that keeps a store, a key, the last result and the label
 * across suspensions. invokeSuspend re-enters flush with null arguments and this frame. It returns
 * the suspended marker unchanged so the caller keeps waiting, and wraps any finished value in a
 * new Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class FlushContinuation extends ContinuationImpl {

    public MapBackingStore savedStore;

    public String savedKey;

    public Object result;

    public int label;

    public final MapBackingStore owner;

    public FlushContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.flush(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
