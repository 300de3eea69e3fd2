/*
 * Value holder for the five packed color longs of a primary button. Equality, hashing and the text
 * form all cover all five fields in the same order. Colors are compared with
 * ColorValue.equalsColor rather than ==.
 */
package app.payment.ui;

import app.common.HashUtils;
import app.ui.ColorValue;
import app.ui.ComposeRegistry;
import app.ui.LayoutTypeHelper;
import statebridge.ListHash;
import app.ui.sheet.UnsupportedOperations;

public final class PrimaryButtonColors {
    public final long background;
    public final long onBackground;
    public final long successBackground;
    public final long onSuccessBackground;
    public final long border;

    public PrimaryButtonColors(
            long j,
            long j2,
            long j3,
            long j4,
            long j5
    ) {
        this.background = j;
        this.onBackground = j2;
        this.successBackground = j3;
        this.onSuccessBackground = j4;
        this.border = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryButtonColors)) {
            return false;
        }
        PrimaryButtonColors primaryButtonColors = (PrimaryButtonColors) obj;
        // Equal only if all five colors match field by field; a single difference gives false.
        return ColorValue.equalsColor(background, primaryButtonColors.background)
                && ColorValue.equalsColor(onBackground, primaryButtonColors.onBackground)
                && ColorValue.equalsColor(
                successBackground,
                primaryButtonColors.successBackground
        )
                && ColorValue.equalsColor(
                onSuccessBackground,
                primaryButtonColors.onSuccessBackground
        )
                && ColorValue.equalsColor(border, primaryButtonColors.border);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.seed;
        // Hash chain with multiplier 31: background's hash times 31 is combined with onBackground,
        // then with successBackground and onSuccessBackground at factor 31, and border's hash is
        // added last.
        return HashUtils.hash(border)
                + ListHash.combine(
                ListHash.combine(
                        ListHash.combine(HashUtils.hash(
                                background) * 31,
                                31,
                                onBackground
                        ), 31,
                        successBackground
                ),
                31,
                onSuccessBackground
        );
    }

    @Override
    public final String toString() {
        String s = ColorValue.toText(background);
        String s2 = ColorValue.toText(onBackground);
        String s3 = ColorValue.toText(successBackground);
        String s4 = ColorValue.toText(onSuccessBackground);
        String s5 = ColorValue.toText(border);
        // Prints each color in field order, for example PrimaryButtonColors(background=...,
        // onBackground=..., ..., border=...).
        StringBuilder builder = LayoutTypeHelper.start("PrimaryButtonColors(background=", s, ", onBackground=", s2, ", successBackground=");
        ComposeRegistry.append(builder, s3, ", onSuccessBackground=", s4, ", border=");
        return UnsupportedOperations.finish(builder, s5, ")");
    }
}
