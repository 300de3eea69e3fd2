/*
 * FlowCollector that forwards each emitted value to a channel's send, suspending the caller
 * whenever the send suspends.
 */
package flow;

public final class SendingCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Dh.x_2 channel;

    public SendingCollector(Dh.x_2 sendChannel) {
        this.channel = sendChannel;
    }

    @Override
    public Object emit(Object t, kotlin.coroutines.Continuation continuation) {
        // The channel must be a Dh.w_2 at runtime; the constructor accepts any Dh.x_2, so another
        // type fails here with ClassCastException.
        Object result = ((Dh.w_2) this.channel).d.send(t, continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends. Any other result becomes
        // kotlin.Unit.INSTANCE.
        if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
