/*
 * Suspended state for MappingCollector.emit: keeps the resume result and re-enters emit with this
 * continuation.
 */
package app.payment.ui;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public SelectionContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call to emit as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
