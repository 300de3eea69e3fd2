package app.theme2;

import W0.T_2;

/**
 * Shared brand colors built from packed ARGB integers.
 */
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
        // Order matters here, since each constant is assigned only in this block.
        navy = T_2.d(4280559667L);
        mint = T_2.d(4281677109L);
        peach = T_2.d(4286481556L);
        cream = T_2.d(4292073440L);
        ivory = T_2.d(4293388782L);
        sky = T_2.d(4294243830L);
        amber = T_2.d(4289177511L);
        // These conversions are not stored; the values are computed and then dropped.
        T_2.d(4294111209L);
        lavender = T_2.d(4294657863L);
        lemon = T_2.d(4293618539L);
        T_2.d(4280997254L);
        yellow = T_2.d(4294822671L);
        gold = T_2.d(4294756871L);
        orange = T_2.d(4294800194L);
        purple = T_2.d(4284228297L);
        T_2.d(4281023302L);
    }
}
