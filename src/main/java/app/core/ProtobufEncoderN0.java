/*
 * A stateless encoder exposed as the shared INSTANCE. Initialising the class registers, through
 * ComposeGroups, an encoder built around a ProtobufTag with tag 1.
 */
package app.core;

import app.task.ComposeGroups;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class ProtobufEncoderN0 implements PromoHandler {
    public static final ProtobufEncoderN0 INSTANCE = new ProtobufEncoderN0();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            CastArgs castArgs = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Four encoderFor layers for ProtobufAnnotation nest around the tag, with withFieldIndex
        // adding indices 2, 3 and 4 from the inside out.
        ComposeGroups.registerEncoder(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }
}
