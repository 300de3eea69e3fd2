/*
 * Holds the suspended state of CalendarUiState.execute so that call can resume. Fields on this
 * frame survive between suspensions. invokeSuspend records the resumed value and re-enters execute
 * with this frame. It passes the suspended marker straight back and wraps any other value in a new
 * Result.
 */
package continuation;

import cards.CardAction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class ExecuteContinuation extends ContinuationImpl {
    public CalendarUiState savedState;
    public CardAction savedAction;
    public Object result;
    public int label;
    public final CalendarUiState this$0;

    public ExecuteContinuation(CalendarUiState state, Continuation continuation) {
        super(continuation);
        this.this$0 = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.execute(null, null, null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
