/*
 * Builds nested BoundingBox property maps when the class loads, and shares one handler instance
 * whose accept always throws. The static block runs after instance is created, because static
 * initializers follow source order. The tag chain runs deeper here than in the sibling registries,
 * and build is then given a separate single-level map.
 */
package app.core;

import app.promo.HandlerContext;
import app.promo.PromoHandler;
import app.task.FieldDescriptors;
import j$.util.DesugarCollections;

import java.util.HashMap;

public final class FullClassRegistry implements PromoHandler {
    public static final FullClassRegistry instance = new FullClassRegistry();

    @Override
    public final void accept(Object castType, Object context) {
        // Encoding is unsupported here; every call throws.
        if (castType == null) {
            // The cast comes first. With a null castType, a context of the wrong type ends in
            // ClassCastException, and only a HandlerContext reaches throw null, which raises
            // NullPointerException.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // All ten locals equal BoundingBox.class. In the nesting below, ChatSettings(1) is wrapped
        // by withTag with tags 2 through 11, and each tagged value sits inside a propertyMap of
        // that same class.
        Class<BoundingBox> tag1Type = BoundingBox.class;
        Class<BoundingBox> tag2Type = BoundingBox.class;
        Class<BoundingBox> tag3Type = BoundingBox.class;
        Class<BoundingBox> tag4Type = BoundingBox.class;
        Class<BoundingBox> tag5Type = BoundingBox.class;
        Class<BoundingBox> tag6Type = BoundingBox.class;
        Class<BoundingBox> tag7Type = BoundingBox.class;
        Class<BoundingBox> tag8Type = BoundingBox.class;
        Class<BoundingBox> tag9Type = BoundingBox.class;
        Class<BoundingBox> tag10Type = BoundingBox.class;
        // Chains tags 1 to 11 onto the BoundingBox property map.
        HashMap map = FieldDescriptors.propertyMap(BoundingBox.class,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag10Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag9Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag8Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag7Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag6Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag5Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag4Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag3Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag2Type,
                FieldDescriptors.withTag(FieldDescriptors.propertyMap(tag1Type, new ChatSettings(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        DesugarCollections.unmodifiableMap(new HashMap<>(map));
        // build receives a fresh single-level map seeded with ChatSettings(12), not the tag chain
        // assembled above.
        FieldDescriptors.build(FieldDescriptors.propertyMap(BoundingBox.class, new ChatSettings(12)));
    }
}
