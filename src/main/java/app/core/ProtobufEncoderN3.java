/*
 * A stateless encoder exposed as INSTANCE. Initialising the class registers one encoder for
 * ProtobufTag 1.
 */
package app.core;

import app.task.ComposeGroups;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class ProtobufEncoderN3 implements PromoHandler {
    public static final ProtobufEncoderN3 INSTANCE = new ProtobufEncoderN3();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            CastArgs castArgs = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // A single encoderFor layer with no field index applied.
        ComposeGroups.registerEncoder(ComposeGroups.encoderFor(ProtobufAnnotation.class, new ProtobufTag(1)));
    }
}
