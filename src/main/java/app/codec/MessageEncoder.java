package app.codec;

import Oh.g_2;

/**
 * Writes single primitive values and nested structures to the output.
 */
public interface MessageEncoder {

    public FieldEncoder encoderFor(g_2 descriptor);

    public Th.d_2 getDescriptor();

    public MessageEncoder messageEncoder(g_2 descriptor);

    public FieldEncoder encoderForField(g_2 descriptor);

    public void writeInt(int value);

    public void writeLong(long value);

    public void writeFloat(float value);

    public void writeChar(char value);

    public void writeDouble(double value);

    public void writeString(String value);

    public void writeByte(byte value);

    public void writeBoolean(boolean value);

    public void writeShort(short value);

    public void writeObject(Mh.b serializer, Object value);

    public void flush();

    /**
     * Writes an explicit absent value for the given field.
     */
    public void writeMissing(g_2 descriptor, int index);
}
