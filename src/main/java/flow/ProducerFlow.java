package flow;

/**
 * Buffered flow whose collection runs the stored producer transform.
 */
public final class ProducerFlow extends BufferedFlow {
    public final gh.i_2 producer;

    public ProducerFlow(ph.e_2 transform, Eh.i_2 flow, eh.j_2 coroutineContext, int capacity, int overflow) {
        super(capacity, overflow, flow, coroutineContext);
        // Stored as gh.i_2, then cast back to ph.e_2 when the flow is rebuilt.
        this.producer = (gh.i_2) transform;
    }

    @Override
    public ChannelFlow withContextAndBuffer(eh.j_2 coroutineContext, int capacity, int overflow) {
        return new ProducerFlow((ph.e_2) this.producer, this.source, coroutineContext, capacity, overflow);
    }

    @Override
    public Object collectTo(Eh.j_2 flowCollector, eh.d_2 continuation) {
        // A suspension from Bh.E_2.j passes through. Any other result becomes Zg.z_2.a.
        Object result = Bh.E_2.j(new LazyValue(this, flowCollector, null), continuation);
        if (result != fh.a_2.COROUTINE_SUSPENDED) {
            return Zg.z_2.a;
        }
        return result;
    }
}
