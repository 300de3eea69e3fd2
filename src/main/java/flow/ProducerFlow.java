/*
 * Buffered channel flow that applies a suspending Function3 transform to a source flow. Collection
 * runs a LazyValue built from this flow and the target collector through Bh.E_2.j, and changing
 * context or buffer creates a new ProducerFlow with the same transform and source.
 */
package flow;

public final class ProducerFlow extends BufferedFlow {
    public final kotlin.coroutines.jvm.internal.SuspendLambda producer;

    public ProducerFlow(kotlin.jvm.functions.Function3 transform, kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow) {
        // transform must be a SuspendLambda instance; any other Function3 fails the cast below
        // with ClassCastException.
        super(capacity, overflow, flow, coroutineContext);
        // Stored as kotlin.coroutines.jvm.internal.SuspendLambda, then cast back to kotlin.jvm.functions.Function3 when the flow is rebuilt.
        this.producer = (kotlin.coroutines.jvm.internal.SuspendLambda) transform;
    }

    @Override
    public ChannelFlow withContextAndBuffer(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow) {
        return new ProducerFlow((kotlin.jvm.functions.Function3) this.producer, this.source, coroutineContext, capacity, overflow);
    }

    @Override
    public Object collectTo(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A suspension from Bh.E_2.j passes through. Any other result becomes kotlin.Unit.INSTANCE.
        Object result = Bh.E_2.j(new LazyValue(this, flowCollector, null), continuation);
        if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
