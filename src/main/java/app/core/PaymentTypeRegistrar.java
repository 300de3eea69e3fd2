/*
 * Exposes a single shared PromoHandler instance. Its static initializer starts a descriptor from
 * TagAnnotation(1), applies withTag with 2, 3 and 4 in turn, and annotates with ProtobufTag around
 * each step. It then passes the result to finish when the class loads, and the value finish
 * returns is not kept.
 */
package app.core;

import descriptors.DescriptorBuilder;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class PaymentTypeRegistrar implements PromoHandler {

    public static final PaymentTypeRegistrar instance = new PaymentTypeRegistrar();

    static {
        DescriptorBuilder.finish(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class, new TagAnnotation(1)), 2)), 3)), 4)));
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
