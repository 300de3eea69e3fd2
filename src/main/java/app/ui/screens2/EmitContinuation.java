/*
 * Resumes a suspended MappingCollector.emit call. When the coroutine resumes, invokeSuspend stores
 * the resume value in result, sets the sign bit of label and calls emit again with a null value
 * and this continuation.
 */
package app.ui.screens2;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the step number kept in the lower bits of label
        // survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
