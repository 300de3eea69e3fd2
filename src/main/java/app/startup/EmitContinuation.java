/*
 * Continuation that stores the resumed result and re-enters the collector's emit with itself as
 * the continuation, after setting the sign bit of label.
 */
package app.startup;

import app.flow.EmitDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    /** Saved result between suspends */
    public Object result;

    /** Coroutine state label */
    public int label;

    /** Collector whose emit is resumed */
    public final EmitDispatcher collector;

    public EmitContinuation(EmitDispatcher collector, Continuation source) {
        super(source);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Setting the sign bit leaves the lower bits of label, which hold the resume point,
        // unchanged; emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
