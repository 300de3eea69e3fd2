/*
 * Keeps the resumed result and label for a suspended MappingCollector.emit call and hands itself
 * back to emit when the coroutine resumes.
 */
package app.map2;

import app.payment.MappingCollector;

public final class EmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuationB(MappingCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the continuation as resumed
        this.label |= 1 << 31;
        // The null value means emit continues from the result and label saved on this
        // continuation.
        return this.collector.emit(null, this);
    }
}
