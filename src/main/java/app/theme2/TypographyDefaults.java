/*
 * Builds, once at class load, a Material 3 typography for applyTheme to hand to MaterialTheme.
 * Each of its fifteen styles starts from the library default and takes a family made of six
 * bundled font resources.
 */
package app.theme2;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import app.compat.calls.Font;

import java.util.Arrays;

import androidx.compose.ui.text.font.FontWeight;
import app.compat.calls.TextStyle;

// Material text styles, each switched to the bundled font family.
public abstract class TypographyDefaults {

    public final static Typography typography;

    static {

        // Five fonts carry explicit weights from W300 to W700, and the first entry passes null
        // where the others pass a weight. The resource ids are not in weight order, so match each
        // id by the weight beside it, not by its position.
        FontFamily fontFamily = FontFamilyKt.FontFamily(
                Arrays.asList(
                        Font.Font(2131296261, null, 14),
                        Font.Font(2131296260, FontWeight.Companion.getW300(), 12),
                        Font.Font(2131296262, FontWeight.Companion.getW400(), 12),
                        Font.Font(2131296258, FontWeight.Companion.getW500(), 12),
                        Font.Font(2131296259, FontWeight.Companion.getW600(), 12),
                        Font.Font(2131296257, FontWeight.Companion.getW700(), 12)
                )
        );

        // A default-constructed Typography supplies the Material default that each copy below
        // starts from.
        Typography defaults = new Typography();
        // Arguments are positional and follow the constructor's order: display, headline, title,
        // body and label, each as large, medium and small. Reordering them would give a role
        // another role's style. Each copy passes the new font family and the same fixed values in
        // every other slot.
        typography = new Typography(
                TextStyle.copy(defaults.getDisplayLarge(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getDisplayMedium(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getDisplaySmall(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getHeadlineLarge(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getHeadlineMedium(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getHeadlineSmall(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getTitleLarge(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getTitleMedium(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getTitleSmall(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getBodyLarge(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getBodyMedium(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getBodySmall(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getLabelLarge(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getLabelMedium(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                TextStyle.copy(defaults.getLabelSmall(), 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183));
    }
}
