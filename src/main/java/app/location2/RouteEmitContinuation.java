/*
 * Continuation for a suspended FieldMapCollector.emit call: on resume it keeps the resumed value
 * in result, marks itself and calls emit again with itself.
 */
package app.location2;

import app.map2.FieldMapCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteEmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final FieldMapCollector this$0;

    public RouteEmitContinuation(FieldMapCollector fieldMapCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = fieldMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of stateFlags to mark the resume; the lower bits stay as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
