/*
 * Registers at class initialization a CastTarget descriptor nesting an ArityLambda of tag 1 under
 * tags 2, 3 and 4, innermost first, and offers a single shared handler instance whose encode never
 * returns normally.
 */
package app.ui.payment;

import app.task.ComposeGroups;
import encoders.CastArgs;
import encoders.PromoHandler;
import registration.ComposeRegistry;

public final class ProtoEncoderTag4B implements PromoHandler {
    public static final ProtoEncoderTag4B INSTANCE = new ProtoEncoderTag4B();

    static {
        Class<CastTarget> clazz1 = CastTarget.class;
        Class<CastTarget> clazz2 = CastTarget.class;
        Class<CastTarget> clazz3 = CastTarget.class;
        ComposeGroups.register(ComposeRegistry.forClass(CastTarget.class, ComposeRegistry.withTag(ComposeRegistry.forClass(clazz3, ComposeRegistry.withTag(ComposeRegistry.forClass(clazz2, ComposeRegistry.withTag(ComposeRegistry.forClass(clazz1, new ArityLambda(1)), 2)), 3)), 4)));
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
