package app.core;

import V0.c_2;
import V0.d_2;
import m1.Z_2;
import m1.r_2;

/**
 * Utility functions for Rect operations.
 */
public abstract class RectUtils {
    public static final int NONE = 0;
    public static final int UNSET = 0;

    /**
     * Returns the bounds of the given coordinates with both corners mapped through v().
     */
    public static final d_2 getBoundsRect(r_2 coordinates) {
        // Both corners are mapped through v() one at a time, so the result is built from the
        // mapped top-left and bottom-right points.
        d_2 coords = Z_2.e(coordinates);
        long offset = coordinates.v(P7.Y2_2.a(coords.a, coords.b));
        long offsetEnd = coordinates.v(P7.Y2_2.a(coords.c, coords.d));
        return new d_2(
                c_2.d(offset),
                c_2.e(offset),
                c_2.d(offsetEnd),
                c_2.e(offsetEnd)
        );
    }
}
