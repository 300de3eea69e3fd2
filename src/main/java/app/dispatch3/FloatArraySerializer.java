/*
 * Serializes float[] values one element at a time through the field codec, using FloatArrayBuilder
 * as the mutable form while decoding. toBuilder starts a builder on an existing array with
 * position at its end, so readElement appends each further float read at index i of the inherited
 * descriptor. writeContent emits only the first i elements.
 */
package app.dispatch3;

import app.codec.FieldDecoder;
import app.codec.FieldEncoder;
import app.serialization.KSerializer;

public final class FloatArraySerializer extends PrimitiveArrayLikeSerializer {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(FloatSerializer.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        return ((float[]) obj).length;
    }

    @Override
    public final void readElement(FieldDecoder fieldDecoder, int i, Object obj) {
        FloatArrayBuilder floatArrayBuilder = (FloatArrayBuilder) obj;
        float f = fieldDecoder.readFloat(descriptor, i);
        // Must run before the store below so that elements has room at position before it is
        // incremented.
        PrimitiveArrayBuilder.ensureExtraCapacity(floatArrayBuilder);
        floatArrayBuilder.elements[floatArrayBuilder.position++] = f;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        FloatArrayBuilder floatArrayBuilder = new FloatArrayBuilder();
        floatArrayBuilder.elements = fArr;
        floatArrayBuilder.position = fArr.length;
        // The builder starts on the given array itself; with the builder's ensureCapacity a
        // length-3 array grows to 10, because doubling to 6 falls short.
        floatArrayBuilder.ensureCapacity(10);
        return floatArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(FieldEncoder fieldEncoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        // Writes only the first i elements, where i is the size the caller passes, not necessarily
        // fArr.length.
        for (int i2 = 0; i2 < i; i2++) {
            fieldEncoder.writeFloatAt(descriptor, i2, fArr[i2]);
        }
    }

    public FloatArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
