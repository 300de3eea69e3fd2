/*
 * Continuation for FieldMapCollector.emit. On resume it stores the result, flags label with its
 * sign bit and calls emit again with null and itself. The suspended call therefore continues
 * through this same state object.
 */
package app.subscriptions;

import app.map2.FieldMapCollector;

public final class SubscriptionsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final FieldMapCollector collector;

    public SubscriptionsEmitContinuation(FieldMapCollector fieldMapCollector, kotlin.coroutines.Continuation d_) {
        super(d_);
        this.collector = fieldMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
