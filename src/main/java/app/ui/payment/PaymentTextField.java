package app.ui.payment;

import unnamed.StringActionLambda;
import composables.ComposableBinder;
import app.ui.cards.TextFieldStyles;
import app.cydezo.SwitchFunction1;
import app.conversation.ui.TextContentLambda;
import app.ui.theme.AppColors;
import app.ui.theme.AppTheme;

import kotlin.jvm.functions.Function1;

import ui.corner.CornerSize;
import ui.graphics.ColorBox;
import ui.graphics.ColorMath;
import ui.lambda.ComposableLambda;
import ui.lambda.ComposableLambdaFactory;
import ui.material.LocalContentColor;
import ui.material.LocalShapes;
import ui.material.LocalThemeColors;
import ui.material.LocalTypography;
import ui.material.OutlinedTextFields;
import ui.material.Shapes;
import ui.material.TextFieldColors;
import ui.material.Texts;
import ui.material.ThemeColors;
import ui.material.Typography;
import ui.modifier.EmptyModifier;
import ui.compose.painter.Modifier;
import ui.runtime.Composer;
import ui.runtime.ComposerCompanion;
import ui.runtime.ComposerImpl;
import ui.runtime.RecomposeScope;
import ui.shape.CornerShape;
import ui.shape.CornerSizes;
import ui.shape.RoundedShape;

public abstract class PaymentTextField {
    public static final void PaymentTextField(String text, String label, Modifier modifier, ComposableLambda trailingIcon, boolean isError, RoundedShape shape, Composer composer, int changed, int defaults) {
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
        // Bits in defaults mark parameters the caller omitted: 4 modifier, 8 trailingIcon, 0x10
        // isError, 0x20 shape. Omitted parameters count as static.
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
        RoundedShape shape2;
        if ((0x30000 & changed) == 0) {
            int shapeDirty;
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
        if ((0x12493 & dirty) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When restarting with valid defaults, the defaults block is skipped and the earlier
            // values are kept. The shape's dirty bits are cleared so it is treated as uncertain.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = EmptyModifier.INSTANCE;
                }
                if (trailingIconDefault != 0) {
                    trailingIcon2 = null;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if ((defaults & 0x20) != 0) {
                    CornerSize cornerSize;
                    // The default shape rounds the corners selected by mask 3 of the theme's
                    // default shape.
                    shape2 = CornerShape.copyCorners(((Shapes) composerImpl.consume(LocalShapes.DEFAULT)).defaultShape, null, null, cornerSize = CornerSizes.DEFAULT, cornerSize, 3);
                    dirty &= ~0x70000;
                }
            }
            composerImpl.endDefaults();
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.e(modifier2, 1.0F);
            TextFieldColors colors = TextFieldStyles.colors(isError, composerImpl, 0);
            composerImpl.startReplaceGroup(-1520129492);
            Object remembered = composerImpl.rememberedValue();
            // The change handler is remembered once per composition site, so the field receives a
            // stable lambda instance.
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = new SwitchFunction1(29);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            composerImpl.end(false);
            OutlinedTextFields.outlinedTextField(text, onValueChange, fillModifier, false, null, ComposableLambdaFactory.remember(-1314453841, composerImpl, new TextContentLambda(label, 13)), null, null, trailingIcon2,
                    null, null, null, false, 0, 0, shape2, colors, composerImpl, dirty & 0xe | 0x180c30 | dirty << 18 & 0x70000000,
                    dirty << 9 & 0xe000000, 261552);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableBinder(text, label, modifier2, trailingIcon2, isError, shape2, changed, defaults);
        }
    }

    public static final void SectionHeading(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1055727587);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        // Skips only when text is unchanged and skipping is allowed.
        if ((dirty & 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long headingColor = ((AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS)).textColor;
            long contentColor = ((ColorBox) composerImpl.consume(LocalContentColor.CURRENT)).value;
            // Both branches compute a luminance and ignore the result, so neither affects the
            // colour used.
            if (((ThemeColors) composerImpl.consume(LocalThemeColors.CURRENT)).isLight()) {
                ColorMath.luminance(contentColor);
            } else {
                ColorMath.luminance(contentColor);
            }
            // The heading uses the theme text colour at 38% alpha.
            Texts.text(text, null, ColorBox.withAlpha(headingColor, 0.38F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(LocalTypography.CURRENT)).bodyStyle, composerImpl, dirty & 0xe, 0, 65530);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StringActionLambda(text, changed, 12);
        }
    }

    // Null-safe hash code, smeared to spread its bits across a hash table.
    public static int hashOf(Object value) {
        // Multiplies by a constant, rotates by 15 bits and multiplies again so low bits depend on
        // the whole hash; findEntryIndex masks the low bits. A null value hashes as 0.
        return (int) (Integer.rotateLeft((int) ((value == null ? 0 : value.hashCode()) * -862048943L), 15) * 461845907L);
    }
}
