/*
 * NestedClassRefBinder3 is a singleton PromoHandler that, when its class is initialized, registers
 * two BoundingBox bindings around index 2 and a ChatSettings(1).
 */
package app.core;

import app.handlers.CastArgs;
import app.handlers.PromoHandler;
import app.task.ComposeGroups;

public final class NestedClassRefBinder3 implements PromoHandler {
    public static final NestedClassRefBinder3 INSTANCE = new NestedClassRefBinder3();

    static {
        // This runs once, after INSTANCE has been constructed.
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)));
    }

    /**
     * handle always throws: NullPointerException for a null value once context has been cast to
     * CastArgs, and ClassCastException otherwise.
     */
    @Override // app.handlers.PromoHandler
    public final void handle(Object value, Object context) {
        if (value == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
