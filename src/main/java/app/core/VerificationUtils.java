/*
 * Three stateless helpers: a two-bit mask computed from font weight and style, fixed navigation
 * options for the ID-verification route, and an unsigned long-to-double conversion.
 */
package app.core;

import app.navigation.NavigateTo;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavOptions;

public abstract class VerificationUtils {
    public static final int computeFlags(FontWeight weight, int style) {
        // Bit 0 is set for weight W600 or heavier, and bit 1 for style 1. For example, W700 with
        // style 1 gives 3, W400 with style 1 gives 2, and W400 with style 0 gives 0.
        boolean atLeastThreshold = weight.compareTo(FontWeight.Companion.getW600()) >= 0;
        boolean styleMatches = style == 1;
        int result;
        if (styleMatches && atLeastThreshold) {
            result = 3;  // 0b11
        } else if (atLeastThreshold) {
            result = 1;  // 0b01
        } else if (styleMatches) {
            result = 2;  // 0b10
        } else {
            result = 0;  // 0b00
        }

        return result;
    }

    public static NavigateTo idVerificationRoute() {
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(true);
        builder.setRestoreState(false);
        builder.setPopUpTo(-1, false, false);
        NavOptions options = builder.build();
        return new NavigateTo("idVerificationInProgressRoute", options, null);
    }

    // Converts the value as an unsigned long.
    public static final double toDouble(long value) {
        // Shifting out the low 11 bits leaves at most 53 bits, which a double holds exactly. For
        // example, -1 becomes (2^53-1)*2048 + 2047, about 1.8447E19, instead of -1.0.
        return (double) (value >>> 11) * 2048 + (value & 2047L);
    }
}
