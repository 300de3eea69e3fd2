/*
 * Writes fields into a serial descriptor, mirroring FieldDecoder. Each writeXAt call stores one
 * typed value at a field index. messageAt returns a MessageEncoder for a nested value, and
 * writeGroup and writeMessageField hand a nested object to a serializer. hasValue and flush work
 * on the encoder as a whole.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface FieldEncoder {

    public MessageEncoder messageAt(SerialDescriptor descriptor, int index);

    public void writeCharAt(SerialDescriptor descriptor, int index, char value);

    public void writeStringAt(SerialDescriptor descriptor, int index, String value);

    public void writeFloatAt(SerialDescriptor descriptor, int index, float value);

    /**
     * Unlike the other writers, this one takes its two ints before the descriptor.
     */
    public void writeIntPair(int first, int second, SerialDescriptor descriptor);

    public void writeGroup(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object value);

    public void writeBooleanAt(SerialDescriptor descriptor, int index, boolean value);

    public void writeDoubleAt(SerialDescriptor descriptor, int index, double value);

    public void writeByteAt(SerialDescriptor descriptor, int index, byte value);

    public void writeShortAt(SerialDescriptor descriptor, int index, short value);

    public void writeLongAt(SerialDescriptor descriptor, int index, long value);

    public void writeMessageField(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object value);

    public boolean hasValue();

    public void flush();
}
