/*
 * Continuation frame for owner.update: it keeps values across suspension and, when resumed,
 * records the result and calls update again with itself.
 */
package app.ui.util;

import link.confirm.MultiTypeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class ScopedContinuation extends ContinuationImpl {
    public MultiTypeHolder holder;
    public Function1 block;
    public kotlinx.coroutines.sync.Mutex lock;
    public Object result;
    public int label;
    public final MultiTypeHolder owner;

    public ScopedContinuation(MultiTypeHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on each resume, before update is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
