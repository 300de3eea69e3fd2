/*
 * Holds two int flag constants, both of them zero.
 */
package app.core;

public abstract class FlagsHolder {
    public static final int FLAG_A = 0;
    public static final int FLAG_B = 0;
}
