/*
 * Singleton PromoHandler whose class initializer registers a two-level ProtobufAnnotation field
 * chain with ComposeGroups; handle ends every call in an exception.
 */
package app.core;

import app.task.ComposeGroups;
import dispatch.CastArgs;
import dispatch.PromoHandler;

public final class ReflectionLinkDepthTwo implements PromoHandler {
    public static final ReflectionLinkDepthTwo INSTANCE = new ReflectionLinkDepthTwo();

    static {
        // The inner field holds ProtobufTag(1), and the nested call wraps it with 2.
        ComposeGroups.register(ComposeGroups.field(ProtobufAnnotation.class, ComposeGroups.nested(ComposeGroups.field(ProtobufAnnotation.class, new ProtobufTag(1)), 2)));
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
