/*
 * A singleton handler whose class initializer registers one nested chain of three BoundingBox
 * bindings numbered 1 to 3. Its handle method throws on every call.
 */
package app.core;

import handlers.PromoHandler;
import handlers.CastArgs;
import app.task.ComposeGroups;

public final class TypeMapRegistry1 implements PromoHandler {
    public static final TypeMapRegistry1 INSTANCE = new TypeMapRegistry1();

    static {
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Null obj: obj2 is cast to CastArgs, then NullPointerException is thrown.
        if (obj == null) {
            CastArgs args = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
