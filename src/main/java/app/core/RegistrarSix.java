/*
 * Singleton implementation of A9.d_2. Initializing the class registers BoundingBox.class with
 * protobuf tag 1 through RepeatedProtoSharedClassRuleset.
 */
package app.core;

import encoding.RepeatedProtoSharedClassRuleset;

public final class RegistrarSix implements A9.d_2 {
    public static final RegistrarSix INSTANCE = new RegistrarSix();

    static {
        // A single attach is used here, with no withTag step, and it runs once at class
        // initialization.
        RepeatedProtoSharedClassRuleset.build(RepeatedProtoSharedClassRuleset.attach(BoundingBox.class, new ProtobufTag(1)));
    }

    @Override
    public final void a(Object value, Object target) {
        if (value == null) {
            A9.e_2 context = (A9.e_2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
