/*
 * Wraps a Material TextField for the payment screens and draws a muted section heading, both
 * following the same restart pattern: compute a dirty bitmask, skip when nothing changed, and
 * store a restart object afterwards. PaymentTextField also resolves optional parameters from a
 * defaults bitmask before drawing and forwards selected dirty groups to TextField. hashOf supplies
 * the bucket hash used by findEntryIndex in PaymentMethodCardComposables.
 */
package app.ui.payment;

import unnamed.SectionHeadingRestart;
import unnamed.PaymentTextFieldRestart;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeThemeKt;

import app.compat.calls.MaterialText;
import app.compat.calls.MaterialTextField;
import app.compat.calls.TextFieldUI;
import app.cydezo.RouteTransitions;
import unnamed.SectionHeadingLabel;

import kotlin.jvm.functions.Function1;

public abstract class PaymentTextField {
    public static final void PaymentTextField(String text, String label, Modifier modifier, ComposableLambda trailingIcon, boolean isError, CornerBasedShape shape, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2010301941);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }
        // defaults bit 4 covers modifier, 8 trailingIcon, 0x10 isError and 0x20 shape; a defaulted
        // parameter gets both of its dirty bits set, e.g. 0x180 for modifier, so it is not
        // compared.
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int trailingIconDefault = defaults & 8;
        ComposableLambda trailingIcon2;
        if (trailingIconDefault != 0) {
            dirty |= 0xc00;
            trailingIcon2 = trailingIcon;
        } else if ((changed & 0xc00) == 0) {
            trailingIcon2 = trailingIcon;
            dirty |= composerImpl.changedInstance(trailingIcon) ? 2048 : 1024;
        } else {
            trailingIcon2 = trailingIcon;
        }
        int isErrorDefault = defaults & 0x10;
        if (isErrorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(isError) ? 16384 : 8192;
        }
        CornerBasedShape shape2;
        if ((0x30000 & changed) == 0) {
            int shapeDirty;
            // When shape is defaulted, the caller's value is not compared and its group is marked
            // unchanged with 65536.
            if ((defaults & 0x20) == 0) {
                shape2 = shape;
                if (composerImpl.changed(shape)) {
                    shapeDirty = 131072;
                } else {
                    shapeDirty = 65536;
                }
            } else {
                shape2 = shape;
                shapeDirty = 65536;
            }
            dirty |= shapeDirty;
        } else {
            shape2 = shape;
        }
        // 74898 is 0x12492: the unchanged bit of all six parameter groups with bit 0 clear.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and earlier values stand; otherwise each defaulted parameter is replaced before use.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (trailingIconDefault != 0) {
                    trailingIcon2 = null;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if ((defaults & 0x20) != 0) {
                    CornerSize cornerSize;
                    // The default shape is the theme's small shape with two corner sizes set to
                    // zero; the shape's dirty bits are then cleared so the substituted value is
                    // not reported with the caller's change state.
                    shape2 = app.compat.calls.CornerBasedShape.copy(((Shapes) composerImpl.consume(ShapesKt.getLocalShapes())).getSmall(), null, null, cornerSize = CornerSizeKt.getZeroCornerSize(), cornerSize, 3);
                    dirty &= ~0x70000;
                }
            }
            composerImpl.endDefaults();
            // The field always fills the available width, and its colours follow isError.
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0F);
            TextFieldColors colors = TextFieldUI.TextFieldColors(isError, composerImpl, 0);
            composerImpl.startReplaceGroup(-1520129492);
            Object remembered = composerImpl.rememberedValue();
            // The value-change callback is created only on first composition and remembered, so
            // recompositions pass the same instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new RouteTransitions(29);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            composerImpl.endReplaceGroup();
            // Only some dirty groups are forwarded: text through dirty & 0xe, trailingIcon's group
            // shifted by 18 into the first changed word, and shape's group shifted by 9 into the
            // second.
            MaterialTextField.TextField(text, onValueChange, fillModifier, false, null, ComposableLambdaKt.rememberComposableLambda(-1314453841, true, new SectionHeadingLabel(label, 13), composerImpl, 54), null, null, trailingIcon2,
                    null, null, null, false, 0, 0, shape2, colors, composerImpl, dirty & 0xe | 0x180c30 | dirty << 18 & 0x70000000,
                    dirty << 9 & 0xe000000, 261552);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the resolved modifier, icon, isError and shape together
            // with the original changed and defaults.
            scope.updateScope(new PaymentTextFieldRestart(text, label, modifier2, trailingIcon2, isError, shape2, changed, defaults));
        }
    }

    public static final void SectionHeading(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1055727587);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        // 2 is the unchanged bit for text with bit 0 clear.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long headingColor = app.compat.calls.StripeColors.getPlaceholderText((StripeColors) composerImpl.consume(StripeThemeKt.getLocalColors()));
            long contentColor = app.compat.calls.Color.getValue((androidx.compose.ui.graphics.Color) composerImpl.consume(ContentColorKt.getLocalContentColor()));
            if (((Colors) composerImpl.consume(ColorsKt.getLocalColors())).isLight()) {
                app.compat.calls.Color.luminance(contentColor);
            } else {
                app.compat.calls.Color.luminance(contentColor);
            }
            // The heading uses the placeholder text colour at 38% alpha in the subtitle1 style;
            // dirty & 0xe forwards only the text's change bits.
            MaterialText.Text(text, null, app.compat.calls.Color.copy(headingColor, 0.38F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getSubtitle1(), composerImpl, dirty & 0xe, 0, 65530);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionHeadingRestart(text, changed, 12));
        }
    }

    // Null-safe hash code, smeared to spread its bits across a hash table.
    public static int hashOf(Object value) {
        // A null value hashes to 0 and stays 0, since both multiplications and the rotation keep
        // zero at zero.
        return (int) (Integer.rotateLeft((int) ((value == null ? 0 : value.hashCode()) * -862048943L), 15) * 461845907L);
    }
}
