package app.core;

import I1.h_2;
import x1.H_2;
import x1.I_2;

/**
 * Direction-aware text utilities.
 */
public abstract class TextSelectionUtils {
    public static final int NONE = 0;
    public static final int UNSET = 0;

    /**
     * Returns a() when the offset shares its e() value with a neighbour, otherwise i(); an empty
     * text always takes i().
     */
    public static final h_2 getWordRange(I_2 layout, int offset) {
        H_2 text = layout.a;
        // For empty text the neighbour checks are skipped, so e() is never called with offset plus
        // or minus one.
        if (text.a.a.length() != 0) {
            int line = layout.e(offset);
            // An offset whose neighbour has the same e() value uses a(), every other offset uses i()
            if (offset != 0 && line == layout.e(offset - 1)
                    || offset != text.a.a.length() && line == layout.e(offset + 1)) {
                return layout.a(offset);
            }
        }
        return layout.i(offset);
    }
}
