/*
 * Singleton A9.d_2 whose a() always throws, NullPointerException for a null dispatcher and
 * ClassCastException otherwise; class loading registers a single ProtobufAnnotation entry with
 * ProtobufTag(1) through ComposeGroups.finish.
 */
package app.core;

import app.task.ComposeGroups;

public final class TypeRegistrarB implements A9.d_2 {

    public static final TypeRegistrarB INSTANCE = new TypeRegistrarB();

    @Override
    public final void a(Object dispatcher, Object initializer) {
        if (dispatcher == null) {
            A9.e_2 changed = (A9.e_2) initializer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ComposeGroups.finish(ComposeGroups.entry(ProtobufAnnotation.class, new ProtobufTag(1)));
    }
}
