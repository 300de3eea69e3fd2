package app.core;

import app.task.ComposeGroups;
import dispatch.CastArgs;
import dispatch.PromoHandler;

/**
 * A handler that never completes. Every call ends in an exception.
 */
public final class ReflectionLinkDepthOneB implements PromoHandler {
    public static final ReflectionLinkDepthOneB INSTANCE = new ReflectionLinkDepthOneB();

    static {
        // Registers a single field tagged 1.
        ComposeGroups.register(ComposeGroups.field(ProtobufAnnotation.class, new ProtobufTag(1)));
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
