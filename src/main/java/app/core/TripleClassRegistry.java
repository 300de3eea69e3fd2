/*
 * Builds a nested BoundingBox property map when the class loads, and shares one handler instance
 * whose accept always throws. Because static initializers run in source order, instance exists
 * before the static block.
 */
package app.core;

import app.promo.HandlerContext;
import app.promo.PromoHandler;
import app.task.FieldDescriptors;

public final class TripleClassRegistry implements PromoHandler {
    public static final TripleClassRegistry instance = new TripleClassRegistry();

    @Override
    public final void accept(Object castType, Object context) {
        // Encoding is unsupported here; every call throws.
        if (castType == null) {
            // The cast precedes the throw. A context that is not a HandlerContext yields
            // ClassCastException, while a valid one yields the NullPointerException raised by
            // throw null.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // All three locals are BoundingBox.class. ChatSettings(1) is wrapped with tags 2, 3 and 4,
        // each inside a propertyMap of that class, and the value build returns is discarded.
        Class<BoundingBox> tag1Type = BoundingBox.class;
        Class<BoundingBox> tag2Type = BoundingBox.class;
        Class<BoundingBox> tag3Type = BoundingBox.class;
        // Chains tags 1 to 4 onto the BoundingBox property map.
        FieldDescriptors.build(FieldDescriptors.propertyMap(BoundingBox.class,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag3Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag2Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag1Type, new ChatSettings(1)), 2)), 3)), 4)));
    }
}
