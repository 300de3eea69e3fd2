package app.taxi;

import app.map2.FieldMapCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for the collector's suspending emit, holding the resumed result and the resume
 * state.
 */
public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final FieldMapCollector collector;

    public EmitContinuation(FieldMapCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed so emit picks up its saved state.
        this.state |= 1 << 31;
        // Emit is called again with a null value; the saved state tells it where to continue.
        return this.collector.emit(null, this);
    }
}
