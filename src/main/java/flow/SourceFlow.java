package flow;

public final class SourceFlow extends BufferedFlow {
    public SourceFlow(kotlinx.coroutines.flow.Flow flow, Bh.y_2 dispatcher, int capacity, int overflow, int flags) {
        // Flag bits override the arguments: 4 forces capacity -3, 8 forces overflow 1, and 2
        // replaces the dispatcher with kotlin.coroutines.EmptyCoroutineContext.INSTANCE. For example, flags 6 gives capacity -3 and
        // context kotlin.coroutines.EmptyCoroutineContext.INSTANCE, with overflow unchanged.
        super((flags & 4) != 0 ? -3 : capacity, (flags & 8) != 0 ? 1 : overflow, flow, (flags & 2) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : dispatcher);
    }

    @Override
    public ChannelFlow withContextAndBuffer(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow) {
        // Keeps the same source and changes only the context and buffer settings.
        return new SourceFlow(capacity, overflow, this.source, coroutineContext);
    }

    @Override
    public kotlinx.coroutines.flow.Flow getFlow() {
        return this.source;
    }

    @Override
    public Object collectTo(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(flowCollector, continuation);
        // A non-suspended result becomes kotlin.Unit.INSTANCE.
        if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return kotlin.Unit.INSTANCE;
        }
        return collect;
    }

    public SourceFlow(int capacity, int overflow, kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext coroutineContext) {
        super(capacity, overflow, flow, coroutineContext);
    }
}
