/*
 * Holds three int constants, each of them zero.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int CODE_A = 0;
    public static final int CODE_B = 0;
    public static final int CODE_C = 0;
}
