/*
 * Singleton PromoHandler whose class initializer builds a three-level tagged type descriptor and
 * whose accept method never returns normally.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class ChainedTypeRegistrarA implements PromoHandler {
    public static final ChainedTypeRegistrarA INSTANCE = new ChainedTypeRegistrarA();

    static {
        // TagAnnotation wraps TagValue(1), then tags 2 and 3 are layered on from the inside out;
        // DescriptorFactory.create runs once at class load and its result is discarded.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)), 2)), 3)));
    }

    /**
     * With a null first argument, obj2 is cast to CastArgs (another type throws
     * ClassCastException) and a NullPointerException follows; any non-null first argument throws
     * ClassCastException.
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
