/*
 * Renders one of several dialog or link buttons as a Compose content lambda that takes a Composer
 * and a changed mask. The constructor used fixes caseIndex, which picks the variant. Case 0 builds
 * a confirm chip whose click is a remembered DelayedAction around onClick, with its label drawn by
 * TextStyleLambda. Case 1 builds a button with a shaped modifier and a ButtonLabelLambda label.
 * Case 2 builds a full-width tagged link button with zero elevation and theme colours. Any other
 * index wraps a fresh case 2 instance in ThemeKt.Theme.
 */
package app.conversation.ui;

import A0.M3_2;

import app.core.PhotoCaptureComposablesKt;

import components.ModifierExtensions;
import dimens.ButtonDimens;
import elements.ButtonLabelLambda;
import shapes.ShapeTokens;
import theme.ThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonLambda implements Function2 {

    /**
     * Click callback handed to each variant; case 0 wraps it in a remembered DelayedAction instead
     * of passing it directly.
     */
    public final Function0 onClick;
    public final boolean enabled;
    public final String label;
    // Selects which composable invoke() renders.
    public final int caseIndex;

    /**
     * Selects case 0, the confirm chip.
     */
    public DialogButtonLambda(Function0 onClick, String label, boolean enabled) {

        this.caseIndex = 0;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        Modifier.Companion baseModifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;

        switch (this.caseIndex) {

            case 0:
                Composer composer1 = (Composer) object;
                // Each case returns early through P() when the mask's low two bits equal 2 and C()
                // is true. For example, a mask of 6 gives 6 & 3 = 2 and may return here, while 7
                // gives 3 and always renders.
                if ((((Number) object2).intValue() & 0x3) == 0x2 && ((androidx.compose.runtime.ComposerImpl) composer1).C()) {
                    ((androidx.compose.runtime.ComposerImpl) composer1).P();

                    return unit;

                } else {

                    Modifier testTag = androidx.compose.ui.platform.a_2.a(baseModifier, "simple_dialog_confirm_button");

                    androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer1;
                    composer2.V(-1803938456);

                    // The DelayedAction is rebuilt only when f(onClick) reports a change or the
                    // stored slot equals the D0.l_2.a marker. Otherwise the stored instance is
                    // reused, so the chip receives the same callback object across recompositions.
                    boolean changed = composer2.f(onClick);

                    Object rememberedValue = composer2.L();
                    if (changed || rememberedValue == D0.l_2.a) {
                        rememberedValue = new DelayedAction(1,
                                onClick);
                        composer2.f0(rememberedValue);
                    }
                    Function0 onClick1 = (Function0) rememberedValue;
                    // Closes the group opened by V(-1803938456) above; the open and the close
                    // surround only the remembered callback.
                    composer2.p(false);

                    // The chip receives enabled only through the TextStyleLambda label, which uses
                    // it to choose the text colour.
                    PhotoCaptureComposablesKt.SelectableChipWithDefaults(onClick1, testTag, false, null,
                            null, null,
                            L0.c_2.d(1956887564, composer2,
                                    new TextStyleLambda(this.label, enabled, 0)), composer2,
                            0x30000030, 0x1fc);
                    return unit;

                }

            case 1:
                Composer composer3 = (Composer) object;
                if ((((Number) object2).intValue() & 0x3) == 0x2 && ((androidx.compose.runtime.ComposerImpl) composer3).C()) {
                    ((androidx.compose.runtime.ComposerImpl) composer3).P();

                    return unit;

                } else {

                    float cornerRadius = 8;
                    Modifier shapedModifier = ModifierExtensions.withShape
                            (baseModifier, o0.g_2.d(
                                    cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
                    boolean content1 = this.enabled;

                    // The same enabled value goes both to M3_2.b and to ButtonLabelLambda with
                    // index 1, so one flag drives the button and its label together.
                    M3_2.b(24576, 0L, 0L, composer3,
                            L0.c_2.d(980708198, composer3,
                                    new ButtonLabelLambda(1, this.label, content1)), shapedModifier, this.onClick,
                            content1, false);

                    return unit;

                }


            case 2:

                Composer content = (Composer) object;
                if ((((Number) object2).intValue() & 0x3) == 0x2 && ((androidx.compose.runtime.ComposerImpl) content).C()) {
                    ((androidx.compose.runtime.ComposerImpl) content).P();

                    return unit;

                }

                // Chains d_2.e with 1.0F and d_2.b with 48 onto the base modifier, then attaches
                // the LinkButtonTestTag tag to the result.
                Modifier tagged = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.d_2.b(
                                androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0F), 0.0F, 48, 1),
                        "LinkButtonTestTag");
                float buttonSize = ButtonDimens.verticalPadding;
                o0.f_2 shape = o0.g_2.b(ShapeTokens.current.button.cornerRadius);
                float noElevation = 0;
                u0.c0_2 elevation = u0.H_2.b(noElevation, noElevation, noElevation, noElevation, noElevation,
                        content, 28086, 0);
                D0.d1_2 colorsLocal = u0.P_2.a;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) content;
                // Both colour arguments take the same g() colour read from the colorsLocal
                // composition local.
                u0.Z_2 colors = u0.H_2.a(((u0.N_2) composerImpl.k(colorsLocal)).g(), 0L,
                        ((u0.N_2) composerImpl.k(colorsLocal)).g(), content, 0, 10);
                float horizontalPadding = ButtonDimens.horizontalPadding;
                float verticalPadding = ButtonDimens.verticalPadding;
                h0.m0_2 contentPadding = new h0.m0_2(horizontalPadding, verticalPadding, horizontalPadding,
                        verticalPadding);
                // The label is built by LabelTextLambda with index 4 and the same label text.
                ComposableLambda labelContent = L0.c_2.d(-1019595551, content, new LabelTextLambda(this.label, 4));
                PhotoCaptureComposablesKt.ButtonWithDefaults(this.onClick, tagged, this.enabled, elevation, shape,
                        null, colors, contentPadding, labelContent, content, 905969664, 72);

                return unit;

            // Reached for any caseIndex other than 0, 1 or 2. It wraps a new instance with index 2
            // and the same onClick, enabled and label in ThemeKt.Theme, so index 3, for example,
            // draws the case 2 link button inside the theme.
            default:

                Composer composer4 = (Composer) object;
                if ((((Number) object2).intValue() & 0x3) == 0x2 && ((androidx.compose.runtime.ComposerImpl) composer4).C()) {
                    ((androidx.compose.runtime.ComposerImpl) composer4).P();

                    return unit;

                }

                ThemeKt.Theme(false, L0.c_2.d(123468017, composer4,
                        new DialogButtonLambda(onClick,
                                enabled, this.label, 2)), composer4, 48);

                return unit;

        }
    }

    /**
     * General constructor. An index other than 0, 1 or 2 yields the themed wrapper from the
     * default branch.
     */
    public DialogButtonLambda(Function0 onClick, boolean enabled, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
    }

    /**
     * Selects case 1. The boolean-first parameter order is what separates this constructor from
     * the case 0 constructor.
     */
    public DialogButtonLambda(boolean enabled, Function0 onClick, String label) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
    }
}
