/*
 * Singleton PromoHandler that registers a four-level tagged TagAnnotation descriptor during class
 * initialization; its accept method throws on every call.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class NestedTypeRegistrarB implements PromoHandler {
    public static final NestedTypeRegistrarB INSTANCE = new NestedTypeRegistrarB();

    static {
        // From the inside out: TagValue(1), then tags 2, 3 and 4, each followed by another
        // TagAnnotation wrapper; the created descriptor is discarded.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)), 2)), 3)), 4)));
    }

    /**
     * accept casts obj2 to CastArgs only for a null obj and then throws NullPointerException;
     * every non-null obj gets ClassCastException.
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
