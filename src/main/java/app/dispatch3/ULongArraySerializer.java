/*
 * Serializes ULongArray by moving its unsigned values as plain longs, each through a nested
 * decoder or encoder opened for that element's index. ULongArrayBuilder collects the decoded
 * values, starting from the wrapper's storage array with position at its end, so new reads append
 * after the existing values.
 */
package app.dispatch3;

import app.codec.FieldDecoder;
import app.codec.FieldEncoder;
import app.serialization.KSerializer;

import stdlib.ULongArray;

public final class ULongArraySerializer extends PrimitiveArrayLikeSerializer {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(ULongSerializer.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        return ((ULongArray) obj).storage.length;
    }

    @Override
    public final void readElement(FieldDecoder fieldDecoder, int i, Object obj) {
        ULongArrayBuilder uLongArrayBuilder = (ULongArrayBuilder) obj;
        // Reads the element through a sub-decoder for index i and takes a raw long, so the
        // unsigned value keeps its 64-bit pattern.
        long l = fieldDecoder.readMessage(descriptor, i).readLong();
        PrimitiveArrayBuilder.ensureExtraCapacity(uLongArrayBuilder);
        uLongArrayBuilder.elements[uLongArrayBuilder.position++] = l;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // Uses the wrapper's backing storage directly; position is set to its full length so later
        // elements append after it.
        long[] storage = ((ULongArray) obj).storage;
        ULongArrayBuilder uLongArrayBuilder = new ULongArrayBuilder();
        uLongArrayBuilder.elements = storage;
        uLongArrayBuilder.position = storage.length;
        uLongArrayBuilder.ensureCapacity(10);
        return uLongArrayBuilder;
    }

    @Override
    public final Object empty() {
        long[] jArr = new long[0];
        return new ULongArray(jArr);
    }

    @Override
    public final void writeContent(FieldEncoder fieldEncoder, Object obj, int i) {
        long[] jArr = ((ULongArray) obj).storage;
        for (int i2 = 0; i2 < i; i2++) {
            // Mirrors readElement: each long goes through a per-index sub-encoder rather than a
            // direct field write.
            fieldEncoder.messageAt(descriptor, i2).writeLong(jArr[i2]);
        }
    }

    public ULongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
