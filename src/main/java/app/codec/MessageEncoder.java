/*
 * Writes values without field indexes, one call per value. encoderFor and encoderForField return a
 * FieldEncoder for a descriptor, messageEncoder returns a nested writer, and writeObject hands a
 * value to a serializer. writeMissing is the one call that takes a field index.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface MessageEncoder {

    public FieldEncoder encoderFor(SerialDescriptor descriptor);

    public kotlinx.serialization.modules.SerializersModule getDescriptor();

    public MessageEncoder messageEncoder(SerialDescriptor descriptor);

    public FieldEncoder encoderForField(SerialDescriptor descriptor);

    public void writeInt(int value);

    public void writeLong(long value);

    public void writeFloat(float value);

    public void writeChar(char value);

    public void writeDouble(double value);

    public void writeString(String value);

    public void writeByte(byte value);

    public void writeBoolean(boolean value);

    public void writeShort(short value);

    public void writeObject(kotlinx.serialization.KSerializer serializer, Object value);

    public void flush();

    public void writeMissing(SerialDescriptor descriptor, int index);
}
