/*
 * Wraps a StateFlowHolder as a Flow whose collect decorates the downstream collector and then
 * collects upstream into it. variant picks the decorator: 0 gives a MappingCollector built with
 * 10, 1 gives a MappingCollector built with 11, and any other value gives a FieldMapCollector
 * built with 9.
 */
package app.ui.screens2;

import app.payment.MappingCollector;

import app.ui.state.StateFlowHolder;

import app.map2.FieldMapCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final int variant;
    public final StateFlowHolder upstream;

    public FlowAdapter(StateFlowHolder stateFlowHolder, int i) {
        this.variant = i;
        this.upstream = stateFlowHolder;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                this.upstream.collect(new MappingCollector(flowCollector, 10), continuation);
                // Whatever upstream.collect returns is dropped. Every branch reports
                // COROUTINE_SUSPENDED, so the caller waits for the continuation to be resumed.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.upstream.collect(new MappingCollector(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.collect(new FieldMapCollector(flowCollector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
