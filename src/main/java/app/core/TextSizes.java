/*
 * Packs numbers with a type tag into single long values through TextUnitKt.pack, checks packed
 * values for Unspecified, and formats result-code messages.
 */
package app.core;

import util.LayoutTypeHelper;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextSizes {
    public static final int ZERO = 0;

    public static final long packWidth(double value) {
        // 8589934592 equals 2L << 32. The double is narrowed to a float, so 0.1 is stored as the
        // nearest float.
        return TextSizes.packWithFloat(8589934592L, (float)value);
    }

    public static final long packHeight(double value) {
        // 4294967296 equals 1L << 32. packHeight and packPixels therefore produce the same tag.
        return TextSizes.packWithFloat(4294967296L, (float)value);
    }

    public static final long packPixels(int value) {
        // Converting the int to a float is exact only up to 16777216 in magnitude. Larger ints are
        // rounded.
        return TextSizes.packWithFloat(4294967296L, (float)value);
    }

    public static final boolean isUnspecified(long packed) {
        return app.compat.calls.TextUnit.isUnspecified(packed);
    }

    public static final void requireSpecified(long packed) {
        // Throws IllegalArgumentException for a packed value reported as Unspecified, and does
        // nothing for any other value.
        if (TextSizes.isUnspecified(packed)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    // The type sits in the upper bits, the float's raw bits in the lower 32.
    public static final long packWithFloat(long type, float value) {
        return TextUnitKt.pack(type, value);
    }

    public static String describeResultCode(int code) {
        // Passes the code to the helper along with a prefix text and a suffix text.
        return LayoutTypeHelper.format(code, "activity with result code: ", " indicating not RESULT_OK");
    }
}
