package app.core;

import app.task.ComposeGroups;

public final class NestedProtoEncoder implements A9.d_2 {
    /**
     * This is the single shared instance. The properties built in the static block are only handed
     * to finish.
     */
    public static final NestedProtoEncoder INSTANCE = new NestedProtoEncoder();

    static {
        // Builds the field properties for tags 1 to 3.
        ComposeGroups.finish(ComposeGroups.propertiesOf(ProtobufAnnotation.class, ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class, ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Every value is rejected: null with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // obj2 is cast first, so a wrong context type gives ClassCastException even for null.
            A9.e_2 context = (A9.e_2) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
