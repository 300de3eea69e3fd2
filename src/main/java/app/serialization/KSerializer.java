/*
 * Contract for a serializer: exposes its descriptor and converts values through a Decoder or an
 * Encoder.
 */
package app.serialization;

public interface KSerializer {
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor();

    Object deserialize(kotlinx.serialization.encoding.Decoder decoder);

    void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj);
}
