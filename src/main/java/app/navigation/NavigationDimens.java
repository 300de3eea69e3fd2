/*
 * Fixed float sizes for navigation UI: an icon size of 24 and spacings rising 4, 6, 12.
 */
package app.navigation;

public abstract class NavigationDimens {
    public static final float IconSize = 24;
    public static final float SpacingLarge = 12;
    public static final float SpacingMedium = 6;
    public static final float SpacingSmall = 4;
}
