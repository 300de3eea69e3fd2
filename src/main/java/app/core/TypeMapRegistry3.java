/*
 * A singleton handler whose class initializer registers one BoundingBox binding of
 * ChatSettings(1). handle casts obj2 to CastArgs and throws NullPointerException for a null obj,
 * and throws ClassCastException otherwise.
 */
package app.core;

import handlers.PromoHandler;
import handlers.CastArgs;
import app.task.ComposeGroups;

public final class TypeMapRegistry3 implements PromoHandler {
    public static final TypeMapRegistry3 INSTANCE = new TypeMapRegistry3();
    static {
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs args = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
