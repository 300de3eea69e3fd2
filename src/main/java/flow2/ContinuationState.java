/*
 * Continuation for DelayedRunner.runAfterDelay: on resume it stores the value, sets the resume bit
 * and calls runAfterDelay again with itself, wrapping any finished value in Result.
 */
package flow2;

import common.DelayedRunner;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Result;

public final class ContinuationState extends ContinuationImpl {
    public Function0 block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit marks this continuation as being resumed
        label |= 0x80000000;
        Object outcome = DelayedRunner.runAfterDelay(null, 0L, null, this);
        // Checked before wrapping, so a still-pending call reaches the caller as the marker
        // itself.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }

    public ContinuationState(Continuation completion) {
        super(completion);
    }
}
