/*
 * Registers at class initialization a CastTarget descriptor nesting an ArityLambda of tag 1 under
 * tag 2 and then tag 3, and offers a single shared handler instance.
 */
package app.ui.payment;

import app.task.ComposeGroups;
import encoders.CastArgs;
import encoders.PromoHandler;
import registration.ComposeRegistry;

public final class ProtoEncoderTag3F implements PromoHandler {
    public static final ProtoEncoderTag3F INSTANCE = new ProtoEncoderTag3F();

    static {
        Class<CastTarget> clazzA = CastTarget.class;
        Class<CastTarget> clazzB = CastTarget.class;
        ComposeGroups.register(ComposeRegistry.forClass(CastTarget.class, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzB, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzA, new ArityLambda(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object args) {
        // A null value ends in NullPointerException once args is cast to CastArgs; any other value
        // gets ClassCastException.
        if (value == null) {
            CastArgs castArgs = (CastArgs) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
