package app.core;

import app.task.ComposeGroups;

public final class WrappedProtoEncoder implements A9.d_2 {
    public static final WrappedProtoEncoder INSTANCE = new WrappedProtoEncoder();

    static {
        // Builds the field properties for tags 1 to 3.
        ComposeGroups.finish(ComposeGroups.propertiesOf(ProtobufAnnotation.class, ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class, ComposeGroups.nextTag(ComposeGroups.propertiesOf(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Every value is rejected: null with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            A9.e_2 context = (A9.e_2) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
