/*
 * A continuation for MappingCollector.emit: on resume it stores the result, sets the sign bit of
 * label and calls emit again with a null value and itself, so that emit receives this object and
 * its label on the second call.
 */
package app.booking.ui;

import app.payment.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
