/*
 * Reads one field at a time for a serial descriptor. Most methods take the containing descriptor
 * and a field index and return a single typed value. readEnum and skip take only the descriptor.
 * readMessage returns a MessageDecoder for a value at an index, while readMessageField and
 * readGroup decode a nested object with a serializer, given a previous value as well.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface FieldDecoder {

    public kotlinx.serialization.modules.SerializersModule getDescriptor();

    public MessageDecoder readMessage(SerialDescriptor descriptor, int index);

    public char readChar(SerialDescriptor descriptor, int index);

    public void skip(SerialDescriptor descriptor);

    public long readLong(SerialDescriptor descriptor, int index);

    public byte readByte(SerialDescriptor descriptor, int index);

    public int readInt(SerialDescriptor descriptor, int index);

    public String readString(SerialDescriptor descriptor, int index);

    public int readEnum(SerialDescriptor descriptor);

    public float readFloat(SerialDescriptor descriptor, int index);

    public short readShort(SerialDescriptor descriptor, int index);

    public double readDouble(SerialDescriptor descriptor, int index);

    public boolean readBoolean(SerialDescriptor descriptor, int index);

    public Object readMessageField(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object previous);

    public Object readGroup(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object previous);
}
