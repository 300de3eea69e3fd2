package app.codec;

import Oh.g_2;
import Qh.e0_2;

/**
 * Writes the fields of a structured value, each picked out by a descriptor and a field index.
 */
public interface FieldEncoder {

    public MessageEncoder messageAt(e0_2 descriptor, int index);

    public void writeCharAt(e0_2 descriptor, int index, char value);

    public void writeStringAt(g_2 descriptor, int index, String value);

    public void writeFloatAt(g_2 descriptor, int index, float value);

    /**
     * Unlike the other writers here, the two ints come before the descriptor.
     */
    public void writeIntPair(int first, int second, g_2 descriptor);

    public void writeGroup(g_2 descriptor, int index, Mh.b serializer, Object value);

    public void writeBooleanAt(g_2 descriptor, int index, boolean value);

    public void writeDoubleAt(g_2 descriptor, int index, double value);

    public void writeByteAt(e0_2 descriptor, int index, byte value);

    public void writeShortAt(e0_2 descriptor, int index, short value);

    public void writeLongAt(g_2 descriptor, int index, long value);

    public void writeMessageField(g_2 descriptor, int index, Mh.b serializer, Object value);

    public boolean hasValue();

    public void flush();
}
