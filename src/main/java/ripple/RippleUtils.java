/*
 * Builds a RippleDrawable whose content is a white oval, inset by the same amount on every side.
 * Its ripple colors come from a TypedValue lookup, or are fully transparent when the lookup
 * returns null or produces no color list.
 */
package ripple;

import N7.P5_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import b2.g_2;

public abstract class RippleUtils {

    public static Drawable createRippleDrawable(Context context, int inset) {
        return buildRippleDrawable(context, inset);
    }

    private static Drawable buildRippleDrawable(Context context, int inset) {
        GradientDrawable shape = new GradientDrawable();
        // -1 is 0xFFFFFFFF, which is opaque white.
        shape.setColor(-1);
        shape.setShape(GradientDrawable.OVAL);
        // The inset is in pixels on all four sides; for example, inset 8 on 48-pixel bounds leaves
        // a 32-pixel oval.
        InsetDrawable insetDrawable = new InsetDrawable(shape, inset, inset, inset, inset);

        ColorStateList transparent = ColorStateList.valueOf(0);

        TypedValue highlightValue = P5_2.b(context, 2130968863);
        ColorStateList highlightColors;
        if (highlightValue != null) {

            // A nonzero resourceId means the value refers to a color resource that must be loaded;
            // otherwise data holds the color int directly.
            highlightColors = highlightValue.resourceId != 0
                    ? g_2.d(context, highlightValue.resourceId)
                    : ColorStateList.valueOf(highlightValue.data);

        } else {
            highlightColors = null;
        }

        ColorStateList rippleColors;
        // RippleDrawable rejects a null color list, so transparent color 0 is the fallback.
        rippleColors = (highlightColors != null ? highlightColors : transparent);

        // With a null mask, the ripple is masked against the inset oval content.
        return new RippleDrawable(rippleColors, null, insetDrawable);
    }
}
