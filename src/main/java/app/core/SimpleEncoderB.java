/*
 * Encoder singleton whose encode throws on every call (throw null for a null object,
 * ClassCastException for others); its static block registers BoundingBox.class mapped directly to
 * ChatSettings(1).
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class SimpleEncoderB implements PromoHandler {
    public static final SimpleEncoderB INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        SimpleEncoderB simpleEncoderB = new SimpleEncoderB();
        INSTANCE = simpleEncoderB;
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(1)));
    }
}
