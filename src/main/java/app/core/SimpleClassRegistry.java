/*
 * Builds a single-level BoundingBox property map from ChatSettings(1) when the class loads, and
 * shares one handler instance whose accept always throws.
 */
package app.core;

import app.promo.HandlerContext;
import app.promo.PromoHandler;
import app.task.FieldDescriptors;

public final class SimpleClassRegistry implements PromoHandler {
    public static final SimpleClassRegistry instance = new SimpleClassRegistry();

    static {
        FieldDescriptors.build(
                FieldDescriptors.propertyMap(BoundingBox.class, new ChatSettings(1))
        );

    }

    @Override
    public final void accept(Object castType, Object context) {
        // Encoding is unsupported here; every call throws.
        if (castType == null) {
            // With a null castType, the cast decides the exception: ClassCastException for a wrong
            // context type, otherwise NullPointerException from throw null.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
