/*
 * Continuation state used when MappingCollector.emit suspends. Resuming re-enters emit with this
 * object, passing the saved result, with the label's sign bit set to mark a resumption.
 */
package app.map2;

import app.payment.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final MappingCollector collector;

    public LocationEmitContinuation(MappingCollector collectorParam,
            Continuation continuation) {
        super(continuation);
        collector = collectorParam;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
