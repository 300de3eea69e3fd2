/*
 * Singleton PromoHandler whose encode throws for every input: NullPointerException for null
 * through throw null, and ClassCastException for any object. Class loading runs the static block
 * once, which builds the singleton and registers one nested structure with ComposeGroups.register.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.PromoHandler;
import app.task.ComposeGroups;

public final class NestedEncoderLevel6 implements PromoHandler {
    public static final NestedEncoderLevel6 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs castArgs = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NestedEncoderLevel6 nestedEncoderLevel6 = new NestedEncoderLevel6();
        INSTANCE = nestedEncoderLevel6;
        Class<BoundingBox> firstType = BoundingBox.class;
        Class<BoundingBox> secondType = BoundingBox.class;
        Class<BoundingBox> thirdType = BoundingBox.class;
        Class<BoundingBox> fourthType = BoundingBox.class;
        Class<BoundingBox> fifthType = BoundingBox.class;
        // ChatSettings(1) sits under five nest layers numbered 2 to 6 from the inside out; every
        // level is keyed by BoundingBox.class, since all five locals hold that class.
        ComposeGroups.register(ComposeGroups.singletonMap(BoundingBox.class,
                ComposeGroups.nest(ComposeGroups.singletonMap(fifthType,
                ComposeGroups.nest(ComposeGroups.singletonMap(fourthType,
                ComposeGroups.nest(ComposeGroups.singletonMap(thirdType,
                ComposeGroups.nest(ComposeGroups.singletonMap(secondType,
                ComposeGroups.nest(ComposeGroups.singletonMap(firstType, new ChatSettings(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
