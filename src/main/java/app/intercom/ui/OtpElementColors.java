package app.intercom.ui;

import util.Strings;



import app.compat.calls.Color;

/**
 * Value holder for two packed colors. Equality compares through Color, so equals and hashCode
 * must stay consistent with it.
 */
public final class OtpElementColors {
    public final long selectedBorder;
    public final long placeholder;

    public OtpElementColors(long selectedBorder, long placeholder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpElementColors)) {
            return false;
        }
        OtpElementColors otpElementColors = (OtpElementColors) obj;
        return Color.equals(this.selectedBorder, otpElementColors.selectedBorder) && Color.equals(this.placeholder, otpElementColors.placeholder);
    }

    @Override
    public final int hashCode() {
        // Read only so that the class gets initialized here.
        androidx.compose.ui.graphics.Color.Companion stability = androidx.compose.ui.graphics.Color.Companion;
        // Combines the two hashes with 31, as data classes do: hash(placeholder) + 31 *
        // hash(selectedBorder).
        return Long.hashCode(this.placeholder) + (Long.hashCode(this.selectedBorder) * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("OTPElementColors(selectedBorder=", Color.toString(this.selectedBorder), ", placeholder=", Color.toString(this.placeholder), ")");
    }
}
