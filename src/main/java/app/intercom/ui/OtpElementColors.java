package app.intercom.ui;

import format.Strings;

import androidx.compose.ui.graphics.Color;

import hashing.HashUtils;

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
        return Color.equalsColor(this.selectedBorder, otpElementColors.selectedBorder) && Color.equalsColor(this.placeholder, otpElementColors.placeholder);
    }

    @Override
    public final int hashCode() {
        // Read only so that the class gets initialized here.
        int stability = Color.stability;
        // Combines the two hashes with 31, as data classes do: hash(placeholder) + 31 *
        // hash(selectedBorder).
        return HashUtils.hashLong(this.placeholder) + (HashUtils.hashLong(this.selectedBorder) * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("OTPElementColors(selectedBorder=", Color.format(this.selectedBorder), ", placeholder=", Color.format(this.placeholder), ")");
    }
}
