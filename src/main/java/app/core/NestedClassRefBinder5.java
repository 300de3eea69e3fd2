/*
 * NestedClassRefBinder5 is a singleton PromoHandler that, when its class is initialized, registers
 * three nested BoundingBox bindings separated by indices 2 and 3 around a ChatSettings(1).
 */
package app.core;

import app.handlers.CastArgs;
import app.handlers.PromoHandler;
import app.task.ComposeGroups;

public final class NestedClassRefBinder5 implements PromoHandler {
    public static final NestedClassRefBinder5 INSTANCE = new NestedClassRefBinder5();

    static {
        // This runs once, after INSTANCE exists. From the inside out: bind, withIndex 2, bind,
        // withIndex 3, bind.
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)), 3)));
    }

    /**
     * handle always throws: NullPointerException for a null value after casting context to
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
