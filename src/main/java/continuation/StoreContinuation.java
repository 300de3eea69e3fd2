/*
 * Resume frame for MapBackingStore.store that holds only the last result and the label.
 * invokeSuspend re-enters store with two nulls, false and this frame. It returns the suspended
 * marker unchanged and otherwise wraps the value in a new Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class StoreContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MapBackingStore owner;


    public StoreContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.store(null, null,  false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
