/*
 * Registers a nested annotation description once, when the class loads, and supplies an encoder
 * that never returns normally: a null value throws NullPointerException through throw null, and
 * any other value throws ClassCastException.
 */
package app.ui.components;

import descriptors.ComposeRegistry;
import encoders.CastArgs;
import encoders.PromoHandler;
import registry.Registry;

public final class ThrowingEncoder implements PromoHandler {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<ProtoField> firstType = ProtoField.class;
        Class<ProtoField> secondType = ProtoField.class;
        Class<ProtoField> thirdType = ProtoField.class;
        // The description is built inside out: ProtoTag(1) is annotated with ProtoField, then
        // tagged 2, 3 and 4 with an annotate step between each. This runs after INSTANCE is
        // assigned, because static initializers run in textual order.
        Registry.register(ComposeRegistry.annotate(ProtoField.class,
                ComposeRegistry.tagged(ComposeRegistry.annotate(thirdType, ComposeRegistry.tagged(
                        ComposeRegistry.annotate(secondType, ComposeRegistry.tagged(
                                ComposeRegistry.annotate(firstType, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // context is cast before the throw, so a context that is not a CastArgs raises
            // ClassCastException instead.
            CastArgs castArgs = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
