/*
 * Continuation frame for collecting a Flow. When resumed it records the result, sets the sign bit
 * of label, and calls collect on the stored flow with null and itself.
 */
package app.flow5;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Job job;
    public Object result;
    public int label;
    public final Flow flow;

    public FlowCollectContinuation(Flow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        this.result = c;
        this.label |= Integer.MIN_VALUE;
        flow.collect(null, this);
        // Whatever collect returns is dropped, and COROUTINE_SUSPENDED is returned on every
        // resume.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
