/*
 * Decodes zig-zag ints: 4 becomes 2, and 3 becomes -2.
 */
package app.core;

public abstract class ZigZagCodec {
    public static final int FIRST = 0;
    public static final int SECOND = 0;
    public static int zigZagDecode(int n) {
        return -(n & 1) ^ n >>> 1;
    }
}
