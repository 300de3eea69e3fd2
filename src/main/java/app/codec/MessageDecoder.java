/*
 * Reads values without field indexes, one call per value. fieldDecoder opens a FieldDecoder over a
 * descriptor's fields, messageDecoder opens a nested reader, and readObject hands decoding to a
 * serializer.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface MessageDecoder {

    public short readShort();

    public kotlinx.serialization.modules.SerializersModule getDescriptor();

    public MessageDecoder messageDecoder(SerialDescriptor descriptor);

    public byte readByte();

    public double readDouble();

    public float readFloat();

    public int getFieldCount(SerialDescriptor descriptor);

    public boolean isPacked();

    public int readInt();

    public boolean hasNext();

    public long readLong();

    public FieldDecoder fieldDecoder(SerialDescriptor descriptor);

    public Object readObject(kotlinx.serialization.KSerializer serializer);

    public char readChar();

    public String readString();
}
