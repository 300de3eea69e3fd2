/*
 * Serializes a RouteBundle to bytes through a registry that maps each type to its encoder, and
 * lets callers register an encoder per type.
 */
package app.core;

import app.encoding.Encoder;
import app.encoding.EncodingException;
import app.encoding.TypeEncoder;
import app.encoding.config.EncoderConfig;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public final class ObjectEncoder implements EncoderConfig {
    public static final FallbackEncoder DEFAULT_CONFIG = new FallbackEncoder(1);
    /**
     * encoders and serializers must hold HashMaps and options must hold a FallbackEncoder, or the
     * casts in encode throw ClassCastException.
     */
    public Object encoders;
    public Serializable serializers;
    public Object options;

    /**
     * Writes into an in-memory stream through a StreamEncoder that shares the encoder map,
     * serializer map and options; the encoder registered for RouteBundle does the work, and
     * without one an EncodingException is thrown.
     */
    public byte[] encode(RouteBundle obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            StreamEncoder jsonWriter = new StreamEncoder(byteArrayOutputStream, (HashMap) this.encoders, (HashMap) this.serializers, (FallbackEncoder) this.options);
            Encoder objectEncoder = (TypeEncoder) ((HashMap) this.encoders).get(RouteBundle.class);
            if (objectEncoder != null) {
                objectEncoder.encode(obj, jsonWriter);
            } else {
                throw new EncodingException("No encoder for " + RouteBundle.class);
            }
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Registering an encoder removes any serializer for the same type, leaving that type only in
     * the encoder map; this returns the encoder itself so calls can be chained.
     */
    @Override
    public EncoderConfig registerEncoder(Class type, TypeEncoder objectEncoder) {
        ((HashMap) this.encoders).put(type, objectEncoder);
        ((HashMap) this.serializers).remove(type);
        return this;
    }
}
