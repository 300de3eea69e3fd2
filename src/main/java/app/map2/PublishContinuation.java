/*
 * Resume state for a suspended FieldMapCollector.emit call; it records the result, sets the resume
 * bit on label and hands itself back to emit.
 */
package app.map2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PublishContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FieldMapCollector flow;

    public PublishContinuation(FieldMapCollector flow, Continuation $completion) {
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
