/*
 * Holds the suspended state of a MappingCollector emit call. invokeSuspend stores the resumed
 * value, flags the label and calls emit again, passing itself as the continuation so emit can pick
 * up where it paused.
 */
package app.camera;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CameraFlowContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark a resumed call before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
