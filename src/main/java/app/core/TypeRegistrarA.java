/*
 * Singleton A9.d_2 whose a() always throws, NullPointerException for a null dispatcher and
 * ClassCastException otherwise; loading the class passes one ProtobufAnnotation entry wrapping
 * ProtobufTag(1) to ComposeGroups.finish.
 */
package app.core;

import app.task.ComposeGroups;

public final class TypeRegistrarA implements A9.d_2 {

    public static final TypeRegistrarA INSTANCE = new TypeRegistrarA();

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
