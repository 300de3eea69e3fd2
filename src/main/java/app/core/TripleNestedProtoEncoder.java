/*
 * Exposes one shared encoder whose static block chains ComposeGroups calls to build properties for
 * tags 1 to 5 and discards the result. Its a() throws for every input, so using it always ends in
 * an exception.
 */
package app.core;

import app.task.ComposeGroups;

public final class TripleNestedProtoEncoder implements A9.d_2 {
    public static final TripleNestedProtoEncoder INSTANCE = new TripleNestedProtoEncoder();

    static {
        // Builds the field properties for tags 1 to 5.
        ComposeGroups.finish(ComposeGroups.propertiesOf(ProtobufAnnotation.class,
                ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class,
                ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class,
                ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class,
                ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Every value is rejected: null with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // obj2 is cast first, so a null obj paired with a context that is not an A9.e_2 throws
            // ClassCastException rather than NullPointerException.
            A9.e_2 context = (A9.e_2) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
