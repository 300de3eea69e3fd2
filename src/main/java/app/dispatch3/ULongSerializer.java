/*
 * Serializes ULong as its underlying long, using an inline descriptor built over LongSerializer
 * and named kotlin.ULong. Both directions open a nested decoder or encoder for that descriptor
 * before reading or writing the long.
 */
package app.dispatch3;

import app.codec.MessageDecoder;
import app.codec.MessageEncoder;
import app.descriptors.TypeDescriptor;
import app.serialization.KSerializer;

import stdlib.ULong;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    /**
     * Static and shared, so the array serializer and the element serializer refer to the same
     * inline descriptor.
     */
    public static final InlineTypeDescriptor descriptor = InlineDescriptors.create(LongSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public final Object deserialize(MessageDecoder messageDecoder) {
        long jDecodeLong = messageDecoder.messageDecoder(descriptor).readLong();
        return new ULong(jDecodeLong);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(MessageEncoder messageEncoder, Object obj) {
        long j = ((ULong) obj).value;
        messageEncoder.messageEncoder(descriptor).writeLong(j);
    }
}
