/*
 * Shares one PromoHandler instance. Its static initializer annotates TagAnnotation(1) with
 * ProtobufTag, applies withTag 2, annotates again, and passes the result to finish when the class
 * loads.
 */
package app.core;

import descriptors.DescriptorBuilder;
import encoding.CastArgs;
import encoding.PromoHandler;

public final class PaymentTypeRegistrarSimple implements PromoHandler {

    public static final PaymentTypeRegistrarSimple instance = new PaymentTypeRegistrarSimple();

    static {
        DescriptorBuilder.finish(DescriptorBuilder.annotate(ProtobufTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtobufTag.class, new TagAnnotation(1)), 2)));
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
