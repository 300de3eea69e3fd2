package bytes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian field writers for box bodies.
 */
public final class BoxWriter {

    private BoxWriter() {
    }

    /**
     * Writes the low 16 bits of value.
     */
    public static void writeUInt16(int value, ByteBuffer byteBuffer) {
        int masked = value & 0xFFFF;
        byteBuffer.put((byte) (masked >> 8));
        byteBuffer.put((byte) masked);
    }

    /**
     * Writes value as a fixed-point number with 16 integer and 16 fraction bits.
     */
    public static void writeFixed16_16(ByteBuffer byteBuffer, double value) {
        byteBuffer.putInt((int) (value * 65536.0d));
    }

    /**
     * Length in bytes of the UTF-8 form of string; 0 for null.
     */
    public static int stringLength(String string) {
        return string == null ? 0 : stringBytes(string).length;
    }

    /**
     * The UTF-8 bytes of string; empty for null.
     */
    public static byte[] stringBytes(String string) {
        return string == null ? new byte[0] : string.getBytes(StandardCharsets.UTF_8);
    }
}
