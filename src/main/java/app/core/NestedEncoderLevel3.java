/*
 * Singleton PromoHandler whose encode throws in every case: NullPointerException on null input and
 * ClassCastException on anything else. Its static block registers ChatSettings(1) wrapped twice by
 * ComposeGroups.nest, the inner layer with 2 and the outer with 3, and each layer is keyed by
 * BoundingBox.class.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class NestedEncoderLevel3 implements PromoHandler {
    public static final NestedEncoderLevel3 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NestedEncoderLevel3 nestedEncoderLevel3 = new NestedEncoderLevel3();
        INSTANCE = nestedEncoderLevel3;
        Class<BoundingBox> firstType = BoundingBox.class;
        Class<BoundingBox> secondType = BoundingBox.class;
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class,
                ComposeGroups.nest(ComposeGroups.singletonMap(secondType,
                ComposeGroups.nest(ComposeGroups.singletonMap(firstType, new ChatSettings(1)), 2)), 3)));
    }
}
