/*
 * Singleton PromoHandler whose encode never returns normally: a null object ends in throw null, so
 * NullPointerException, and any other object ends in ClassCastException. The static block
 * registers ChatSettings(1) under three ComposeGroups.nest layers numbered 2, 3 and 4 from the
 * inside out, and every map is keyed by BoundingBox.class.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class NestedEncoderLevel4 implements PromoHandler {
    public static final NestedEncoderLevel4 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NestedEncoderLevel4 nestedEncoderLevel4 = new NestedEncoderLevel4();
        INSTANCE = nestedEncoderLevel4;
        Class<BoundingBox> firstType = BoundingBox.class;
        Class<BoundingBox> secondType = BoundingBox.class;
        Class<BoundingBox> thirdType = BoundingBox.class;
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class,
                ComposeGroups.nest(ComposeGroups.singletonMap(thirdType,
                ComposeGroups.nest(ComposeGroups.singletonMap(secondType,
                ComposeGroups.nest(ComposeGroups.singletonMap(firstType, new ChatSettings(1)), 2)), 3)), 4)));
    }
}
