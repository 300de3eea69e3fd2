/*
 * A singleton handler whose class initializer registers a three-level BoundingBox chain that
 * starts from ChatSettings(3) and is wrapped with 4 and then 5.
 */
package app.core;

import handlers.PromoHandler;
import handlers.CastArgs;
import app.task.ComposeGroups;

public final class TypeMapRegistry4 implements PromoHandler {
    public static final TypeMapRegistry4 INSTANCE = new TypeMapRegistry4();

    static {
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, new ChatSettings(3)), 4)), 5)));
    }

    @Override
    public final void handle(Object tree, Object argument) {
        // Always throws: NullPointerException for a null tree, ClassCastException otherwise.
        if (tree == null) {
            CastArgs args = (CastArgs) argument;
            throw null;
        }
        throw new ClassCastException();
    }
}
