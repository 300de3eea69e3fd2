/*
 * Holds the padding values the item styles read for their top and bottom insets, set once in the
 * static initializer.
 */
package app.item;

public abstract class StyleDimens {
    public static final float paddingMedium;
    public static final float paddingSmall;
    public static final float paddingLarge;

    static {
        paddingMedium = 20;
        paddingSmall = 16;
        paddingLarge = 24;
    }
}
