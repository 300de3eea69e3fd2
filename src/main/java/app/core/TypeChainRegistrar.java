/*
 * Singleton A9.d_2 whose a() never returns normally: with a null dispatcher it casts initializer
 * to A9.e_2 and then throws null, a NullPointerException; any other dispatcher gets a
 * ClassCastException. Its static initializer passes ComposeGroups.finish a chain of
 * ProtobufAnnotation entries built around ProtobufTag(1).
 */
package app.core;

import app.task.ComposeGroups;

public final class TypeChainRegistrar implements A9.d_2 {

    public static final TypeChainRegistrar INSTANCE = new TypeChainRegistrar();

    @Override
    public final void a(Object dispatcher, Object initializer) {
        if (dispatcher == null) {
            A9.e_2 changed = (A9.e_2) initializer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtobufAnnotation> annotationType1 = ProtobufAnnotation.class;
        Class<ProtobufAnnotation> annotationType2 = ProtobufAnnotation.class;
        Class<ProtobufAnnotation> annotationType3 = ProtobufAnnotation.class;
        Class<ProtobufAnnotation> annotationType4 = ProtobufAnnotation.class;
        // Traced from the inside out, ProtobufTag(1) is wrapped by four entries nested with levels
        // 2, 3, 4 and 5, and then by one outer entry.
        ComposeGroups.finish(ComposeGroups.entry(ProtobufAnnotation.class, ComposeGroups.nest(ComposeGroups.entry(annotationType4, ComposeGroups.nest(ComposeGroups.entry(annotationType3, ComposeGroups.nest(ComposeGroups.entry(annotationType2, ComposeGroups.nest(ComposeGroups.entry(annotationType1, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
    }
}
