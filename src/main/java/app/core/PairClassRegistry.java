/*
 * Builds a two-level BoundingBox property map when the class loads, and shares one handler
 * instance whose accept always throws. The instance is created before the static block runs.
 */
package app.core;

import app.promo.HandlerContext;
import app.promo.PromoHandler;
import app.task.FieldDescriptors;

public final class PairClassRegistry implements PromoHandler {
    public static final PairClassRegistry instance = new PairClassRegistry();

    @Override
    public final void accept(Object castType, Object context) {
        // Encoding is unsupported here; every call throws.
        if (castType == null) {
            // The cast runs first, so a wrong context type raises ClassCastException. A
            // HandlerContext context reaches throw null and raises NullPointerException.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // The local is BoundingBox.class, so ChatSettings(1) is tagged 2 inside a map of the same
        // class, and the value build returns is not kept.
        Class<BoundingBox> tag1Type = BoundingBox.class;
        // Chains tags 1 and 2 onto the BoundingBox property map.
        FieldDescriptors.build(FieldDescriptors.propertyMap(BoundingBox.class,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag1Type, new ChatSettings(1)), 2)));
    }
}
