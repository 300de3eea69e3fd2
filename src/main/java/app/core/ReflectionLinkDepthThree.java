/*
 * Singleton PromoHandler whose class initializer registers a three-level chain of
 * ProtobufAnnotation fields with ComposeGroups; handle ends every call in an exception.
 */
package app.core;

import app.task.ComposeGroups;
import dispatch.CastArgs;
import dispatch.PromoHandler;

public final class ReflectionLinkDepthThree implements PromoHandler {
    public static final ReflectionLinkDepthThree INSTANCE = new ReflectionLinkDepthThree();

    static {
        // The innermost field holds ProtobufTag(1), wrapped by nested levels 2 and then 3.
        ComposeGroups.register(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object target, Object data) {
        // Only a null target gets past the type check, and it still fails
        if (target == null) {
            CastArgs args = (CastArgs) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
