/*
 * A singleton encoder whose class setup registers a tag-1 Protobuf annotation; its encode method
 * never returns normally on any input.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.TypeEncoder;
import app.task.ComposeGroups;

public final class TypeAdapterChain1Alt implements TypeEncoder {

    public static final TypeAdapterChain1Alt INSTANCE = new TypeAdapterChain1Alt();

    static {
        ComposeGroups.register(ComposeGroups.annotate(ProtobufAnnotation.class, new ProtobufTag(1)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null value throws NullPointerException after the context is cast to CastArgs; any
        // other value throws ClassCastException.
        if (obj == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
