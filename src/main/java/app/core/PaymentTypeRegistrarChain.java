/*
 * Follows the same pattern as PaymentTypeRegistrar with a longer chain. There is one shared
 * PromoHandler instance. Its static initializer starts from TagAnnotation(1), applies withTag for
 * each of 2 through 8 in order, and annotates with ProtobufTag around every step. The finished
 * descriptor is passed to finish on class load, and what finish returns is discarded, so the tag
 * order here fixes the order of the whole chain.
 */
package app.core;

import descriptors.DescriptorBuilder;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class PaymentTypeRegistrarChain implements PromoHandler {

    public static final PaymentTypeRegistrarChain instance = new PaymentTypeRegistrarChain();

    static {
        DescriptorBuilder.finish(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class, new TagAnnotation(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void apply(Object obj, Object writer) {
        if(obj == null) {
            CastArgs context = (CastArgs) writer;
            throw null;
        }
        throw new ClassCastException();
    }

}
