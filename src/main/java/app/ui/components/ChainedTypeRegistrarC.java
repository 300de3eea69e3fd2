/*
 * Same shape as the other registrars: one shared INSTANCE, a descriptor registered from the class
 * initializer, and an accept method that only throws.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class ChainedTypeRegistrarC implements PromoHandler {
    public static final ChainedTypeRegistrarC INSTANCE = new ChainedTypeRegistrarC();

    static {
        // Three TagAnnotation layers around TagValue(1), with tags 2 and 3 between them; the call
        // runs only on first use of the class.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)), 2)), 3)));
    }

    /**
     * Never completes: null obj throws NullPointerException after obj2 passes the CastArgs cast,
     * and other obj values throw ClassCastException.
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
