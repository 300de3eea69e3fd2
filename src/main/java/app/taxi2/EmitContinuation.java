/*
 * Continuation that lets FieldMapCollector.emit resume. It records the value it is resumed with,
 * sets the sign bit of label, and calls emit again with itself and a null value.
 */
package app.taxi2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.map2.FieldMapCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public final FieldMapCollector collector;

    public int label;

    public EmitContinuation(FieldMapCollector _collector, Continuation continuation) {
        super(continuation);
        this.collector = _collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
