/*
 * A stateless encoder exposed as the shared INSTANCE. Class initialisation registers, through
 * ComposeGroups, an encoder built around a ProtobufTag with tag 1.
 */
package app.core;

import app.task.ComposeGroups;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class ProtobufEncoderO2 implements PromoHandler {
    public static final ProtobufEncoderO2 INSTANCE = new ProtobufEncoderO2();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            CastArgs castArgs = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Four encoderFor layers nest around the tag, with withFieldIndex adding indices 2, 3 and
        // 4 from the inside out.
        ComposeGroups.registerEncoder(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, ComposeGroups.withFieldIndex(ComposeGroups.encoderFor(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }
}
