/*
 * Singleton PromoHandler registering a three-deep tagged TagAnnotation descriptor during class
 * initialization; accept rejects every call by throwing.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class ChainedTypeRegistrarD implements PromoHandler {
    public static final ChainedTypeRegistrarD INSTANCE = new ChainedTypeRegistrarD();

    static {
        // Built inside out from TagValue(1), adding tag 2 and then tag 3, each followed by another
        // TagAnnotation wrapper; the created descriptor is not stored.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)), 2)), 3)));
    }

    /**
     * obj2 is cast to CastArgs only when obj is null, and that path throws NullPointerException;
     * any other obj throws ClassCastException.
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
