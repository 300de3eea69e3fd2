/*
 * NestedClassRefBinder1 is a singleton PromoHandler whose class initializer registers, with
 * ComposeGroups, a chain of four BoundingBox bindings that wrap indices 2, 3 and 4 around a
 * ChatSettings(1). Its handle method never returns normally.
 */
package app.core;

import app.handlers.CastArgs;
import app.handlers.PromoHandler;
import app.task.ComposeGroups;

public final class NestedClassRefBinder1 implements PromoHandler {
    public static final NestedClassRefBinder1 INSTANCE = new NestedClassRefBinder1();

    static {
        // This runs once, at class initialization after INSTANCE is built. Reading from the inside
        // out: bind, then withIndex 2, bind, withIndex 3, bind, withIndex 4, and a final bind.
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)), 3)), 4)));
    }

    /**
     * A null value first casts context to CastArgs and then throws NullPointerException; any other
     * value throws ClassCastException.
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
