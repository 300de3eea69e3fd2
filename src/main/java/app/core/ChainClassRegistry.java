/*
 * Registers a nested BoundingBox property map when the class loads, and shares one handler
 * instance whose accept always throws. Static initializers run in source order, so instance
 * already exists when the static block runs.
 */
package app.core;

import app.promo.HandlerContext;
import app.promo.PromoHandler;
import app.task.FieldDescriptors;

public final class ChainClassRegistry implements PromoHandler {
    public static final ChainClassRegistry instance = new ChainClassRegistry();

    static {
        // All three locals hold BoundingBox.class, so every propertyMap level below gets the same
        // class. The innermost ChatSettings(1) is wrapped by tags 2, 3 and 4 in turn, and the
        // value build returns is not stored.
        Class<BoundingBox> tag1Type = BoundingBox.class;
        Class<BoundingBox> tag2Type = BoundingBox.class;
        Class<BoundingBox> tag3Type = BoundingBox.class;
        // Chains tags 1 to 4 onto the BoundingBox property map.
        FieldDescriptors.build(FieldDescriptors.propertyMap(BoundingBox.class,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag3Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag2Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag1Type, new ChatSettings(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object castType, Object context) {
        // Encoding is unsupported here; every call throws.
        if (castType == null) {
            // The cast runs before the throw. A context that is not a HandlerContext therefore
            // raises ClassCastException instead of the NullPointerException that throw null
            // produces.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
