/*
 * Continuation for a suspended MappingCollector.emit call: on resume it stores the result, sets
 * the resume flag and calls emit again with itself.
 */
package app.endride;

import app.payment.MappingCollector;

public final class EndRideCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EndRideCollectContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Under the Kotlin coroutine convention, the sign bit of label tells the re-entered emit that
    // this is a resume.
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
