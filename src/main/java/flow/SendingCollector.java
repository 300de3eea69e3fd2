package flow;

/**
 * Collector that forwards each emitted value to the channel's send.
 */
public final class SendingCollector implements Eh.j_2 {
    public final Dh.x_2 channel;

    public SendingCollector(Dh.x_2 sendChannel) {
        this.channel = sendChannel;
    }

    @Override
    public Object emit(Object t, eh.d_2 continuation) {
        Object result = ((Dh.w_2) this.channel).d.send(t, continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends. Any other result becomes
        // Zg.z_2.a.
        if (result != fh.a_2.COROUTINE_SUSPENDED) {
            return Zg.z_2.a;
        }
        return result;
    }
}
