/*
 * Continuation state for suspending calls to BookingViewModel.emit, holding the resumed result,
 * the step label and saved element, value and map references.
 */
package app.map2;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlFlowEmitContinuation extends ContinuationImpl {

        public Object result;

        public int label;

        public final BookingViewModel collector;

        public ControlFlowEmitContinuation( BookingViewModel collectorParam, Continuation continuation) {
            super(continuation);
            collector = collectorParam;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks this call as a resumption, so emit continues from its saved state
            // instead of starting anew.
            this.label |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }

    public Object element;
    public Object value;
    public GoogleMap flow;
}
