/*
 * Registers at class initialization a CastTarget descriptor that wraps an ArityLambda of tag 1
 * under tag 2, and offers a single shared handler instance.
 */
package app.ui.payment;

import app.task.ComposeGroups;
import encoders.CastArgs;
import encoders.PromoHandler;
import registration.ComposeRegistry;

public final class ProtoEncoderTag2 implements PromoHandler {
    public static final ProtoEncoderTag2 INSTANCE = new ProtoEncoderTag2();

    static {
        Class<CastTarget> clazz = CastTarget.class;
        ComposeGroups.register(ComposeRegistry.forClass(CastTarget.class, ComposeRegistry.withTag(ComposeRegistry.forClass(clazz, new ArityLambda(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object args) {
        // Null values end in NullPointerException after args is cast to CastArgs; any other value
        // gets ClassCastException.
        if (value == null) {
            CastArgs castArgs = (CastArgs) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
