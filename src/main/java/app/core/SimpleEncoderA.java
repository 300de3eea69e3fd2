/*
 * Singleton PromoHandler whose encode always throws, NullPointerException for null and
 * ClassCastException otherwise; loading the class registers a single map from BoundingBox.class to
 * ChatSettings(1), with no nesting.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class SimpleEncoderA implements PromoHandler {
    public static final SimpleEncoderA INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        SimpleEncoderA simpleEncoderA = new SimpleEncoderA();
        INSTANCE = simpleEncoderA;
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(1)));
    }
}
