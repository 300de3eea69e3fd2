/*
 * Builds shared style constants once in a static initializer: an 8-unit rounded corner shape, two
 * modifiers started from the empty modifier, and a 14 sp text style with 20 sp line height in the
 * normal weight and default family. instance is a singleton of this class.
 */
package app.settings;

import app.core.TextSizes;

import com.google.android.gms.internal.measurement.b2_2;

import font.FontFamilies;
import font.FontWeightHolder;

import shape.CornerShape;
import shape.CornerShapes;

import ui.compose.painter.EmptyModifier;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

public final class DefaultStyles extends b2_2 {
    public static final Modifier contentPadding;
    public static final DefaultStyles instance = new DefaultStyles();
    public static final CornerShape shape;
    public static final Modifier sectionPadding;
    public static final TextStyle textStyle;

    static {
        shape = CornerShapes.rounded(8);
        // Both modifiers start from this one empty instance, so neither carries any modifier but
        // the calls built on it here.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        contentPadding = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.m(10, (float) 12, modifier), 20);
        sectionPadding = androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, (float) 12, (float) 12, (float) 12, 1);
        textStyle = new TextStyle(0L, TextSizes.sp(14), FontWeightHolder.normal, FontFamilies.defaultFamily, 0L, 0, TextSizes.sp(20), 16646105);
    }
}
