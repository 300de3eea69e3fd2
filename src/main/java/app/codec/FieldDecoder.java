package app.codec;

import Oh.g_2;
import Qh.e0_2;

/**
 * Reads the fields of a structured value, each picked out by a descriptor and a field index.
 */
public interface FieldDecoder {

    public Th.d_2 getDescriptor();

    public MessageDecoder readMessage(e0_2 descriptor, int index);

    public char readChar(e0_2 descriptor, int index);

    public void skip(g_2 descriptor);

    public long readLong(g_2 descriptor, int index);

    public byte readByte(e0_2 descriptor, int index);

    public int readInt(g_2 descriptor, int index);

    public String readString(g_2 descriptor, int index);

    public int readEnum(g_2 descriptor);

    public float readFloat(g_2 descriptor, int index);

    public short readShort(e0_2 descriptor, int index);

    public double readDouble(g_2 descriptor, int index);

    public boolean readBoolean(g_2 descriptor, int index);

    /**
     * previous is the value already decoded for this field, if any, passed to the serializer
     * together with the new data.
     */
    public Object readMessageField(g_2 descriptor, int index, Mh.b serializer, Object previous);

    public Object readGroup(g_2 descriptor, int index, Mh.b serializer, Object previous);
}
