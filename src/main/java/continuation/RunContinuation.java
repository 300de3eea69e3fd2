/*
 * Resume frame for CalendarUiState.run that holds only the last result and the label.
 * invokeSuspend re-enters run with two nulls and this frame. It returns the suspended marker
 * unchanged and wraps any finished value in a new Result.
 */
package continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.Result;

public final class RunContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final CalendarUiState owner;


    public RunContinuation(CalendarUiState state, Continuation completion) {
        super(completion);
        this.owner = state;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee it is being resumed through this frame
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.run(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
