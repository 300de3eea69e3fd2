/*
 * A singleton encoder whose class setup registers eight nested Protobuf annotation levels, with a
 * tag-1 annotation innermost and wrappers at indices 2 through 8; encode never returns normally on
 * any input.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.TypeEncoder;
import app.task.ComposeGroups;

public final class TypeAdapterChain7 implements TypeEncoder {

    public static final TypeAdapterChain7 INSTANCE = new TypeAdapterChain7();

    static {
        // Each indexed call wraps the level below it, so the tag-1 annotation sits under index 2
        // and the outermost wrapper under index 8; seven indexed wrappers in all.
        ComposeGroups.register(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // With a null value the context is cast to CastArgs first, so a context of another type
        // gives ClassCastException, otherwise NullPointerException; any non-null value always
        // gives ClassCastException.
        if (obj == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
