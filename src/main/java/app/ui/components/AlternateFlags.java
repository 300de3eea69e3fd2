/*
 * Two int constants, primary and secondary, both equal to zero.
 */
package app.ui.components;

public abstract class AlternateFlags
{
    public static final int primary = 0;
    public static final int secondary = 0;
}
