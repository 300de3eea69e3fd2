/*
 * Resume state for a suspended FieldMapCollector.emit call: invokeSuspend records the result, sets
 * the sign bit of label as the resume marker and re-enters emit with itself.
 */
package app.map2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FieldMapCollector flow;

    public EmitContinuation2(FieldMapCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
