/*
 * Emits a restartable composable that renders text with the content label style, the label font
 * weight and the theme's label color. It skips the work when its modifier is unchanged and the
 * composer is skipping. equalsSafe is a null-tolerant equality check.
 */
package app.ui.payment;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.RecomposeScope;
import app.intercom.ui.ComposeLambdaWrapper;
import app.text.FontWeightHolder;
import app.typography.TextStyle;
import app.ui.resources.ResourceLocals;
import app.ui.resources.ResourceTypography;
import app.ui.resources.TextComposables;
import app.theme.ThemeColors;
import app.theme.ThemeColorsLocal;
import ui.compose.painter.UiModifier;

public abstract class PaymentMethodLabel {

    public static final void PaymentMethodLabel(UiModifier modifier, Composer composer, int flags) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-499228189);

        // When flags carry neither bit of mask 6, bit 4 (changed) or bit 2 (unchanged) is set from
        // compose.changed(modifier). Example: flags 0 with an unchanged modifier gives dirty 2, so
        // (dirty & 3) == 2 permits skipping. Flags 1 gives 3, which never skips.
        int dirty = (flags & 6) == 0
                ? (compose.changed(modifier) ? 4 : 2) | flags
                : flags;

        if ((dirty & 3) == 2 && compose.getSkipping()) {
            compose.skipToGroupEnd();
        } else {
            UiModifier tagged = androidx.compose.ui.platform.a_2.a(modifier, "default_payment_method_label");
            String defaultLabel = androidx.datastore.preferences.protobuf.p0_2.i(compose, 2132018368);

            TextStyle style = TextStyle.create(
                    ((ResourceTypography) compose.consume(ResourceLocals.LocalContentStyle)).labelStyle,
                    0L,
                    0L,
                    FontWeightHolder.labelWeight,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777211
            );

            ThemeColors colors = (ThemeColors) compose.consume(ThemeColorsLocal.local);

            TextComposables.Text(
                    defaultLabel,
                    tagged,
                    colors.labelColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style,
                    compose,
                    0,
                    3120,
                    55288
            );
        }

        RecomposeScope scope = compose.endRestartGroup();
        if (scope != null) {
            // Only when endRestartGroup returns a scope does it receive a wrapper built from the
            // original flags and modifier.
            scope.updateScope = new ComposeLambdaWrapper(flags, 3, modifier);
        }
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // Returns true for the same reference, including both null. A null o1 with a non-null o2
        // gives false without calling equals.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }
}
