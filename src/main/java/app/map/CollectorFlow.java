/*
 * A Flow that collects the upstream source through a MappingCollector wrapped around the
 * downstream collector. The collector's integer code comes from kind: 0 gives 22, and any other
 * value gives 29.
 */
package app.map;

import Eh.q0_2;

import app.payment.MappingCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorFlow implements Flow {
    public final int kind;
    public final q0_2 upstream;

    public CollectorFlow(q0_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return switch (kind) {
            case 0 -> {
                MappingCollector mappingCollector = new MappingCollector(collector, 22);
                Object result = upstream.collect(mappingCollector, continuation);
                // The suspension marker must pass through unchanged so that the caller suspends.
                // Any other result is replaced by Unit, so collect never returns upstream's own
                // result.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                yield result;
            }
            default -> {
                MappingCollector mappingCollector = new MappingCollector(collector, 29);
                Object result = upstream.collect(mappingCollector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                yield result;
            }
        };
    }
}
