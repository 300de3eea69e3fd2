/*
 * NestedClassRefBinder4 is a singleton PromoHandler that, when its class is initialized, registers
 * a single BoundingBox binding of a ChatSettings(1), with no index wrapping.
 */
package app.core;

import app.handlers.CastArgs;
import app.handlers.PromoHandler;
import app.task.ComposeGroups;

public final class NestedClassRefBinder4 implements PromoHandler {
    public static final NestedClassRefBinder4 INSTANCE = new NestedClassRefBinder4();

    static {
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)));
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
