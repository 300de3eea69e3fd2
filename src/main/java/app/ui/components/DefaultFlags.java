/*
 * Holds int constants primary and secondary, each fixed at zero.
 */
package app.ui.components;

public abstract class DefaultFlags
{
    public static final int primary = 0;
    public static final int secondary = 0;
}
