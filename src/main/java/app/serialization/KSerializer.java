package app.serialization;

/**
 * Reads and writes one value; getDescriptor describes its shape.
 */
public interface KSerializer {
    Oh.g_2 getDescriptor();

    Object deserialize(Ph.d_2 decoder);

    void serialize(Ph.e_2 encoder, Object obj);
}
