/*
 * Immutable value holding a bottom sheet's shape and two colors stored as packed longs. Equality,
 * hashing and text are all built from the three fields.
 */
package sheet;

import app.ui.ColorValue;

import core.ValueHash;

import app.ui.sheet.UnsupportedOperations;

import hashing.ListHash;

import shapes.Shape;

public final class BottomSheetLayoutInfo {
    public final Shape sheetShape;
    /**
     * A raw color value held as a long, compared and printed through ColorValue helpers instead of
     * by numeric equality or Long formatting.
     */
    public final long sheetBackgroundColor;
    public final long scrimColor;

    public BottomSheetLayoutInfo(Shape shape, long j, long j2) {
        this.sheetShape = shape;
        this.sheetBackgroundColor = j;
        this.scrimColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheetLayoutInfo)) {
            return false;
        }
        BottomSheetLayoutInfo bottomSheetLayoutInfo = (BottomSheetLayoutInfo) obj;
        // sheetShape must be non-null, since equals calls its equals method directly.
        return this.sheetShape.equals(bottomSheetLayoutInfo.sheetShape) && ColorValue.equalsValue(this.sheetBackgroundColor, bottomSheetLayoutInfo.sheetBackgroundColor) && ColorValue.equalsValue(this.scrimColor, bottomSheetLayoutInfo.scrimColor);
    }

    public final int hashCode() {
        // Folds the shape's hash times 31 with the background color through ListHash.mixLong, then
        // adds the scrim color's hash, so all three fields that equals compares feed the result.
        return ValueHash.hash(this.scrimColor) + ListHash.mixLong(this.sheetShape.hashCode() * 31, 31, this.sheetBackgroundColor);
    }

    public final String toString() {
        String j = ColorValue.describe(this.sheetBackgroundColor);
        String j2 = ColorValue.describe(this.scrimColor);
        // The printed prefix is not this class's simple name.
        StringBuilder sb = new StringBuilder("StripeBottomSheetLayoutInfo(sheetShape=");
        sb.append(this.sheetShape);
        sb.append(", sheetBackgroundColor=");
        sb.append(j);
        sb.append(", scrimColor=");
        return UnsupportedOperations.finishString(sb, j2, ")");
    }
}
