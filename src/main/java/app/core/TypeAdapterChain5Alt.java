/*
 * A singleton encoder whose class setup registers five nested Protobuf annotation levels, with a
 * tag-1 annotation innermost and wrappers at indices 2 through 5; encode never returns normally.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.TypeEncoder;
import app.task.ComposeGroups;

public final class TypeAdapterChain5Alt implements TypeEncoder {

    public static final TypeAdapterChain5Alt INSTANCE = new TypeAdapterChain5Alt();

    static {
        // Each indexed call wraps the level below it, so index 2 sits next to the tag and index 5
        // is outermost.
        ComposeGroups.register(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, ComposeGroups.indexed(ComposeGroups.annotate(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // With a null value the context cast runs first, then NullPointerException is thrown; any
        // non-null value throws ClassCastException.
        if (obj == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
