/*
 * Continuation for RouteFetchKt.fetchRoute: on resume it stores the value, sets the resume bit and
 * calls fetchRoute again with itself, wrapping any finished value in Result.
 */
package flow2;

import app.core.RouteFetchKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Result;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit marks this continuation as being resumed
        label |= 0x80000000;
        Object outcome = RouteFetchKt.fetchRoute(null, null, null, this);
        // The suspension marker must pass through unwrapped, or the caller would take it for a
        // result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }

    public SuspendStepContinuation(Continuation completion) {
        super(completion);
    }
}
