/*
 * Registers at class initialization a CastTarget descriptor nesting an ArityLambda of tag 1 under
 * tags 2, 3, 4 and 5, innermost first, and offers a single shared handler instance whose encode
 * never returns normally.
 */
package app.ui.payment;

import app.task.ComposeGroups;
import encoders.CastArgs;
import encoders.PromoHandler;
import registration.ComposeRegistry;

public final class ProtoEncoderTag5 implements PromoHandler {
    public static final ProtoEncoderTag5 INSTANCE = new ProtoEncoderTag5();

    static {
        Class<CastTarget> clazzA = CastTarget.class;
        Class<CastTarget> clazzB = CastTarget.class;
        Class<CastTarget> clazzC = CastTarget.class;
        Class<CastTarget> clazzD = CastTarget.class;
        // All four class locals refer to CastTarget, so every level of the nesting is registered
        // for the same class.
        ComposeGroups.register(ComposeRegistry.forClass(CastTarget.class, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzD, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzC, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzB, ComposeRegistry.withTag(ComposeRegistry.forClass(clazzA, new ArityLambda(1)), 2)), 3)), 4)), 5)));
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
