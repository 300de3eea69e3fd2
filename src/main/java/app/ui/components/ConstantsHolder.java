/*
 * Zero-valued defaults for a mode and for a set of flags.
 */
package app.ui.components;

public abstract class ConstantsHolder {

    public static final int DEFAULT_MODE = 0;

    public static final int DEFAULT_FLAGS = 0;
}
