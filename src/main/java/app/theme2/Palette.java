/*
 * Named brand colors, built once at class load by passing each color literal to Compose's
 * ColorKt.Color. Each field stores the packed long color value that call returns.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Palette {
    public static final long navy;
    public static final long mint;
    public static final long peach;
    public static final long cream;
    public static final long ivory;
    public static final long sky;
    public static final long amber;
    public static final long lavender;
    public static final long lemon;
    public static final long yellow;
    public static final long gold;
    public static final long orange;
    public static final long purple;

    static {
        navy = ColorKt.Color(4280559667L);
        mint = ColorKt.Color(4281677109L);
        peach = ColorKt.Color(4286481556L);
        cream = ColorKt.Color(4292073440L);
        ivory = ColorKt.Color(4293388782L);
        sky = ColorKt.Color(4294243830L);
        amber = ColorKt.Color(4289177511L);
        ColorKt.Color(4294111209L);
        lavender = ColorKt.Color(4294657863L);
        lemon = ColorKt.Color(4293618539L);
        ColorKt.Color(4280997254L);
        yellow = ColorKt.Color(4294822671L);
        gold = ColorKt.Color(4294756871L);
        orange = ColorKt.Color(4294800194L);
        purple = ColorKt.Color(4284228297L);
        ColorKt.Color(4281023302L);
    }
}
