/*
 * Singleton PromoHandler whose class initializer registers a four-level chain of
 * ProtobufAnnotation fields with ComposeGroups; handle ends every call in an exception.
 */
package app.core;

import app.task.ComposeGroups;
import dispatch.CastArgs;
import dispatch.PromoHandler;

public final class ReflectionLinkDepthFour implements PromoHandler {
    public static final ReflectionLinkDepthFour INSTANCE = new ReflectionLinkDepthFour();

    static {
        // The innermost field holds ProtobufTag(1), and each enclosing nested call wraps the level
        // below with the next integer, 2 up to 4.
        ComposeGroups.register(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)));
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
