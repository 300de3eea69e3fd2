/*
 * Continuation frame for a suspended MappingCollector.emit call; on resumption it stores the
 * result and re-enters emit with itself.
 */
package app.map;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationText extends ContinuationImpl {
    public final MappingCollector collector;
    public Object value;
    public int label;

    public ContinuationText(MappingCollector collector, Continuation origin) {
        super(origin);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        this.value = raw;
        // ORing in the sign bit keeps the lower bits of label, so the step count survives next to
        // the flag.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
