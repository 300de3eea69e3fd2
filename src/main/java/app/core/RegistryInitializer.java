/*
 * A singleton PromoHandler whose static block runs a descriptor build over FieldAttribute once,
 * when the class loads.
 */
package app.core;

import app.descriptor.Descriptors;
import app.encoding.CastArgs;
import app.encoding.PromoHandler;

public final class RegistryInitializer implements PromoHandler {
    public static final RegistryInitializer INSTANCE = new RegistryInitializer();

    static {
        Class<FieldAttribute> attributeType = FieldAttribute.class;
        Descriptors.build(Descriptors.withAttribute(FieldAttribute.class,
                Descriptors.withIndex(Descriptors.withAttribute(attributeType, new FieldAttributeValue(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both branches throw. A null obj gives a NullPointerException through throw null, and any
        // other obj gives a ClassCastException.
        if (obj == null) {
            CastArgs args = (CastArgs) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
