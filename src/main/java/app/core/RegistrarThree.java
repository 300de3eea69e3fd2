/*
 * Singleton implementation of A9.d_2. Initializing the class passes BoundingBox.class with
 * protobuf tags 1 and 2 through RepeatedProtoSharedClassRuleset.
 */
package app.core;

import encoding.RepeatedProtoSharedClassRuleset;

public final class RegistrarThree implements A9.d_2 {
    public static final RegistrarThree INSTANCE = new RegistrarThree();

    static {
        // The inner attach holds ProtobufTag(1), and withTag adds tag 2. This runs once, at class
        // initialization.
        RepeatedProtoSharedClassRuleset.build(RepeatedProtoSharedClassRuleset.attach(BoundingBox.class,
                RepeatedProtoSharedClassRuleset.withTag(RepeatedProtoSharedClassRuleset.attach(BoundingBox.class, new ProtobufTag(1)), 2)));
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
