/*
 * Holds a singleton PromoHandler. Loading the class registers a value with ComposeGroups, built by
 * annotating ProtobufTag(1) with Protobuf and then applying withTag and annotate again with tags 2
 * and 3.
 */
package app.ui.components;

import app.compose.ComposeRegistry;
import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.task.ComposeGroups;

public final class ProtobufEncoderConfigA implements PromoHandler {
    public static final ProtobufEncoderConfigA INSTANCE = new ProtobufEncoderConfigA();

    static {
        // Static initializers run once per class load, after INSTANCE has been assigned.
        ComposeGroups.register(ComposeRegistry.annotate(Protobuf.class, ComposeRegistry.withTag(ComposeRegistry.annotate(Protobuf.class, ComposeRegistry.withTag(ComposeRegistry.annotate(Protobuf.class, new ProtobufTag(1)), 2)), 3)));
    }

    // Always throws; no value is supported here.
    @Override
    public final void encode(Object value, Object encoderContext) {
        if (value == null) {
            CastArgs context = (CastArgs) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
