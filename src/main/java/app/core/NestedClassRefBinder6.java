/*
 * NestedClassRefBinder6 is a singleton PromoHandler that, when its class is initialized, registers
 * the deepest chain in this package: seven BoundingBox bindings around a ChatSettings(1).
 */
package app.core;

import app.handlers.CastArgs;
import app.handlers.PromoHandler;
import app.task.ComposeGroups;

public final class NestedClassRefBinder6 implements PromoHandler {
    public static final NestedClassRefBinder6 INSTANCE = new NestedClassRefBinder6();

    static {
        // This runs once, after INSTANCE exists. From the inside out, bindings alternate with
        // withIndex 2 through 7, one index between each pair of bindings, and the outermost call
        // is a bind.
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, ComposeGroups.withIndex(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
