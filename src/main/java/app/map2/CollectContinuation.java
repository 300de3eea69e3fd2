/*
 * Resume state for a suspended EmitDispatcher.emit call. invokeSuspend stores the resumed result,
 * marks the label and calls emit again with itself, so emit can continue from its saved point
 * instead of starting over.
 */
package app.map2;

import app.flow.EmitDispatcher;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector session;
    public int label;
    public Object result;
    public final EmitDispatcher flow;

    public CollectContinuation(EmitDispatcher flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label is the coroutine resume marker that emit checks and clears.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
