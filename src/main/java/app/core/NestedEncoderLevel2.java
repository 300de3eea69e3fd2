/*
 * Encoder singleton whose encode always throws: NullPointerException via throw null for a null
 * object, ClassCastException otherwise. Loading the class registers a map from BoundingBox.class
 * to a one-entry ChatSettings(1) map, wrapped once by ComposeGroups.nest with the number 2.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class NestedEncoderLevel2 implements PromoHandler {
    public static final NestedEncoderLevel2 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NestedEncoderLevel2 nestedEncoderLevel2 = new NestedEncoderLevel2();
        INSTANCE = nestedEncoderLevel2;
        Class<BoundingBox> firstType = BoundingBox.class;
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class,
                ComposeGroups.nest(ComposeGroups.singletonMap(firstType, new ChatSettings(1)), 2)));
    }
}
