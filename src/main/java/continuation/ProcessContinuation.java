/*
 * Resume frame for MapBackingStore.process that keeps a store and a key across suspensions.
 * invokeSuspend re-enters process with two nulls, false and this frame. It returns the suspended
 * marker unchanged and otherwise wraps the finished value in a new Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class ProcessContinuation extends ContinuationImpl {

    public MapBackingStore savedStore;

    public String savedKey;

    public Object result;

    public int label;

    public final MapBackingStore owner;


    public ProcessContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.process(null, null,  false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
