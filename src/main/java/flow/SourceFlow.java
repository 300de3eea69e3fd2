package flow;

public final class SourceFlow extends BufferedFlow {
    public SourceFlow(Eh.i_2 flow, Bh.y_2 dispatcher, int capacity, int overflow, int flags) {
        // Flag bits override the arguments: 4 forces capacity -3, 8 forces overflow 1, and 2
        // replaces the dispatcher with eh.k_2.a. For example, flags 6 gives capacity -3 and
        // context eh.k_2.a, with overflow unchanged.
        super((flags & 4) != 0 ? -3 : capacity, (flags & 8) != 0 ? 1 : overflow, flow, (flags & 2) != 0 ? eh.k_2.a : dispatcher);
    }

    @Override
    public ChannelFlow withContextAndBuffer(eh.j_2 coroutineContext, int capacity, int overflow) {
        // Keeps the same source and changes only the context and buffer settings.
        return new SourceFlow(capacity, overflow, this.source, coroutineContext);
    }

    @Override
    public Eh.i_2 getFlow() {
        return this.source;
    }

    @Override
    public Object collectTo(Eh.j_2 flowCollector, eh.d_2 continuation) {
        Object collect = this.source.collect(flowCollector, continuation);
        // A non-suspended result becomes Zg.z_2.a.
        if (collect != fh.a_2.COROUTINE_SUSPENDED) {
            return Zg.z_2.a;
        }
        return collect;
    }

    public SourceFlow(int capacity, int overflow, Eh.i_2 flow, eh.j_2 coroutineContext) {
        super(capacity, overflow, flow, coroutineContext);
    }
}
