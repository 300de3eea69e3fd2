/*
 * Singleton PromoHandler registering a two-level tagged descriptor when the class loads; accept
 * always throws.
 */
package app.ui.components;

import descriptors.DescriptorFactory;
import handlers.CastArgs;
import handlers.PromoHandler;
import registry.ComposeRegistry;

public final class NestedTypeRegistrar implements PromoHandler {
    public static final NestedTypeRegistrar INSTANCE = new NestedTypeRegistrar();

    static {
        // TagValue(1) is wrapped as TagAnnotation, tagged 2 and wrapped again before creation; the
        // result is not kept.
        DescriptorFactory.create(ComposeRegistry.withType(TagAnnotation.class,
                ComposeRegistry.withTag(ComposeRegistry.withType(TagAnnotation.class, new TagValue(1)), 2)));
    }

    /**
     * Null obj: CastArgs cast of obj2, then NullPointerException; otherwise ClassCastException.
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
