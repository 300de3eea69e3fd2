/*
 * Suspension frame for RepeatKt.repeatSuspending, with fields for a block, an attempt count, a
 * times count, the resumed result and a label. Resuming stores the result, sets label's sign bit
 * and calls repeatSuspending with 0, null and this frame.
 */
package sheet;

import app.ui.payment.RepeatKt;

import continuations.Continuation;

import coroutines.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class RetryContinuation extends ContinuationImpl {

    public Function1 block;
    public int attempt;
    public Object result;
    public int label;
    public int times;

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RepeatKt.repeatSuspending(0, null, this);
    }
}
