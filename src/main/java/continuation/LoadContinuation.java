/*
 * Resume frame for MapBackingStore.load, with slots for a store, an entry, a key and a value
 * alongside the result and label. invokeSuspend re-enters load with three null arguments and this
 * frame. It passes the suspended marker straight through and wraps any other value in a new
 * Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class LoadContinuation extends ContinuationImpl {

    public int label;

    public MapBackingStore savedStore;

    public StoreEntry savedEntry;

    public String savedKey;

    public Object savedValue;

    public Object result;

    public final MapBackingStore owner;


    public LoadContinuation(MapBackingStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.load(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
