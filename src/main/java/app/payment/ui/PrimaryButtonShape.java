/*
 * Value class holding two Dp sizes for a button. Equality goes through Dp.a and the text form
 * through Dp.b.
 */
package app.payment.ui;

import androidx.compose.ui.unit.Dp;

public final class PrimaryButtonShape {
    public final float cornerRadius;
    public final float borderStrokeWidth;

    public PrimaryButtonShape(float cornerRadius, float borderStrokeWidth) {
        this.cornerRadius = cornerRadius;
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrimaryButtonShape)) return false;
        PrimaryButtonShape that = (PrimaryButtonShape) other;
        return Dp.a(cornerRadius, that.cornerRadius) && Dp.a(borderStrokeWidth, that.borderStrokeWidth);
    }

    public int hashCode() {
        // The raw float bits are combined as 31 times the corner bits plus the border bits, so
        // swapping the two sizes usually changes the hash.
        return (Float.floatToIntBits(cornerRadius) * 31) + Float.floatToIntBits(borderStrokeWidth);
    }

    public String toString() {
        return "PrimaryButtonShape(cornerRadius=" + Dp.b(cornerRadius) + ", borderStrokeWidth=" + Dp.b(borderStrokeWidth) + ")";
    }
}
