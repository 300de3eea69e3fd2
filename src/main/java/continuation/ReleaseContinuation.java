/*
 * Resume frame for MapBackingStore.release that holds only the last result and the label.
 * invokeSuspend re-enters release with two nulls and this frame. It passes the suspended marker
 * straight back and wraps any other value in a new Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class ReleaseContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MapBackingStore owner;


    public ReleaseContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.release(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
