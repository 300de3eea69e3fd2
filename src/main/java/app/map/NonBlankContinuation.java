/*
 * Resumption frame for a suspended MappingCollector.emit: it records the result and calls emit
 * again with itself as the continuation.
 */
package app.map;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NonBlankContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object value;
    public int label;

    public NonBlankContinuation(MappingCollector collector, Continuation origin) {
        super(origin);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        this.value = raw;
        // The sign bit is ORed in rather than assigned, so label's lower bits keep their count.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
