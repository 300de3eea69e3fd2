/*
 * Singleton PromoHandler that registers one TagAnnotation descriptor at class load; accept throws
 * on every call.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class SimpleTypeRegistrar implements PromoHandler {
    public static final SimpleTypeRegistrar INSTANCE = new SimpleTypeRegistrar();

    static {
        // A single TagAnnotation around TagValue(1), created once when the class initializes;
        // nothing keeps it.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)));
    }

    /**
     * Null obj: obj2 is cast to CastArgs, then NullPointerException; otherwise ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            CastArgs args = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
