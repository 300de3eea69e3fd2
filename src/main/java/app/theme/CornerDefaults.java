package app.theme;

import o0.f_2;
import o0.g_2;

/**
 * Shared corner shapes; medium and large differ by only 2 units.
 */
public abstract class CornerDefaults {

    public static final f_2 cornerSmall = g_2.b(4);

    public static final f_2 cornerMedium = g_2.b(12);

    public static final f_2 cornerLarge = g_2.b(14);
}
