package app.codec;

import Oh.g_2;

/**
 * Reads single primitive values and nested structures from the input.
 */
public interface MessageDecoder {

    public short readShort();

    public Th.d_2 getDescriptor();

    public MessageDecoder messageDecoder(g_2 descriptor);

    public byte readByte();

    public double readDouble();

    public float readFloat();

    /**
     * Number of elements of the structure described by the descriptor.
     */
    public int getFieldCount(g_2 descriptor);

    public boolean isPacked();

    public int readInt();

    public boolean hasNext();

    public long readLong();

    public FieldDecoder fieldDecoder(g_2 descriptor);

    public Object readObject(Mh.b serializer);

    public char readChar();

    public String readString();
}
