/*
 * A singleton encoder whose class setup registers three nested Protobuf annotation levels, with a
 * tag-1 annotation innermost and wrappers at indices 2 and 3; encode never returns normally on any
 * input.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.TypeEncoder;
import app.task.ComposeGroups;

public final class TypeAdapterChain3Alt implements TypeEncoder {

    public static final TypeAdapterChain3Alt INSTANCE = new TypeAdapterChain3Alt();

    static {
        ComposeGroups.register(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // With a null value the context cast runs first, so a context that is not a CastArgs gives
        // ClassCastException, otherwise NullPointerException; any non-null value gives
        // ClassCastException.
        if (obj == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
