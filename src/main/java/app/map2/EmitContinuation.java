/*
 * Holds the suspended state of MappingCollector.emit, meaning the resumed result and the label
 * emit uses to pick where to continue, and re-enters emit with itself on resume.
 */
package app.map2;

import app.payment.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the continuation as resumed
        this.label |= 1 << 31;
        // Emit is re-entered with this object as its continuation and a null value, so it works
        // from the stored result and label.
        return this.collector.emit(null, this);
    }
}
