/*
 * Growable float buffer that FloatArraySerializer fills while decoding; position counts the filled
 * slots, and toArray trims the result to that count.
 */
package app.dispatch3;

import java.util.Arrays;

public final class FloatArrayBuilder extends PrimitiveArrayBuilder {
    public float[] elements;
    public int position;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(elements, position);
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] fArr = this.elements;
        if (fArr.length < i) {
            int length = fArr.length * 2;
            // Doubles the capacity, or jumps straight to i when doubling falls short: a length-4
            // array asked for 10 grows to 10, and asked for 6 grows to 8.
            this.elements = Arrays.copyOf(fArr, i < length ? length : i);
        }
    }

    @Override
    public final int size() {
        return position;
    }
}
