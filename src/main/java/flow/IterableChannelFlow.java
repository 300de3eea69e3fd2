/*
 * Channel-based flow over an Iterable of flows, each source paired with one shared
 * SendingCollector that writes into the send channel. collectInto hands every source to Bh.E_2.y
 * and returns kotlin.Unit.INSTANCE once all are handed off; produceIn builds the output channel
 * and producer for a scope; withContextAndBuffer copies the same sources with new context and
 * buffer settings.
 */
package flow;

import app.core.CameraComposables;

import java.util.Iterator;

public final class IterableChannelFlow extends ChannelFlow {
    public final Object sources;

    public IterableChannelFlow(Iterable iterable, kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow) {
        super(coroutineContext, capacity, overflow);
        this.sources = iterable;
    }

    @Override
    public Object collectInto(Dh.x_2 sendChannel, kotlin.coroutines.Continuation continuation) {
        SendingCollector sendingCollector = new SendingCollector(sendChannel);
        // sources is stored as Object but must hold an Iterable whose elements are Flow instances,
        // or the casts throw ClassCastException; an empty Iterable sends nothing.
        Iterator iterator = ((Iterable) this.sources).iterator();
        while (iterator.hasNext()) {
            Bh.E_2.y(sendChannel, null, 0, new FlowSender((kotlinx.coroutines.flow.Flow) iterator.next(), sendingCollector, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Dh.z_2 produceIn(Bh.C_2 coroutineScope) {
        ProducerBody producerBody = new ProducerBody(this, null);
        // The channel takes this flow's capacity, and the scope's context is combined with this
        // flow's context by Bh.E_2.z before the producer starts with ProducerBody.
        Dh.i_2 channel = CameraComposables.createChannel(this.capacity, 1, 4);
        kotlin.coroutines.CoroutineContext newContext = Bh.E_2.z(coroutineScope, this.context);
        Dh.w_2 channelProducer = new Dh.w_2(newContext, channel);
        channelProducer.i0(1, channelProducer, producerBody);
        return channelProducer;
    }

    @Override
    public ChannelFlow withContextAndBuffer(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow) {
        return new IterableChannelFlow((Iterable) this.sources, coroutineContext, capacity, overflow);
    }
}
