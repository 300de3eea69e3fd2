/*
 * Continuation that resumes a suspended MappingCollector.emit call: it keeps the resume result in
 * value and calls emit again with itself.
 */
package app.map;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserVisibilityContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object value;
    public int label;

    public UserVisibilityContinuation(MappingCollector collector, Continuation origin) {
        super(origin);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        this.value = raw;
        // Setting only the sign bit leaves the step count in the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
