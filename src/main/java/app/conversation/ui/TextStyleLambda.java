/*
 * Supplies button label text and a label semantics modifier as three-argument Compose lambdas,
 * chosen by caseIndex. Case 0 draws the text in a theme colour when enabled or in the constant
 * W0.v_2.m when not. The default branch draws it in the theme's buttonLabel colour combined
 * through W0.v_2.c with an alpha of 1, 0.87 or 0.38. Case 1 receives a Modifier and returns it,
 * extended with a remembered SemanticsDescriptionLambda only when enabled. DialogButtonLambda case
 * 0 uses index 0 for its chip label.
 */
package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import elements.SemanticsDescriptionLambda;
import theme.ThemeColors;
import theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextStyleLambda implements Function3 {

    // Selects which content invoke() produces.
    public final int caseIndex;

    public final String text;
    public final boolean enabled;

    /**
     * General constructor: index 0 gives the theme-coloured text, 1 the modifier and any other
     * value the alpha-adjusted text.
     */
    public TextStyleLambda(String inputLabel, boolean enabled, int caseIndex) {

        this.caseIndex = caseIndex;
        this.text = inputLabel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {

        switch (this.caseIndex) {

            case 0:
                h0.u0_2 scope = (h0.u0_2) object;
                Composer composer = (Composer) object2;

                // Returns early when the mask's bits 0 and 4 read as 16 and C() is true; for
                // example, 16 & 17 = 16 may return, while 17 & 17 = 17 always draws.
                if ((((Number) object3).intValue() & 17) == 16) {
                    androidx.compose.runtime.ComposerImpl composer11 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composer11.C()) {
                        composer11.P();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.runtime.ComposerImpl textColor11 = (androidx.compose.runtime.ComposerImpl) composer;
                textColor11.V(399781910);

                // Enabled text reads c() from the u0.P_2.a composition local; disabled text uses
                // the constant W0.v_2.m.
                long textColor = enabled ? ((u0.N_2) textColor11.k(u0.P_2.a)).c() : W0.v_2.m;
                textColor11.p(false);
                x1.M_2 style = ((u0.Q1_2) textColor11.k(u0.R1_2.b)).i;

                u0.P1_2.b(this.text, null, textColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        null, style, textColor11, 0, 0, 65530);


                return Unit.INSTANCE;


            case 1:

                Modifier modifier = (Modifier) object;
                Composer composer1 = (Composer) object2;

                ((Number) object3).intValue();
                androidx.compose.runtime.ComposerImpl composer12 = (androidx.compose.runtime.ComposerImpl) composer1;
                // The group opened here is closed by the p(false) just before the return, on both
                // the enabled and disabled paths.
                composer12.W(1787698759);

                // The resource text is read on every call, even when disabled, so it takes part in
                // the change check below.
                String resourceText = androidx.datastore.preferences.protobuf.p0_2.i(composer12, 2132017248);

                if (enabled) {
                    composer12.W(-1347829670);
                    String label = this.text;

                    // The SemanticsDescriptionLambda is rebuilt only when the label or the
                    // resource text changes, or when the slot holds the D0.l_2.a marker.
                    boolean changed = composer12.f(label) | composer12.f(resourceText);
                    Object rememberedValue = composer12.L();

                    if (changed || rememberedValue == D0.l_2.a) {

                        rememberedValue = new SemanticsDescriptionLambda(label, resourceText, 1);
                        composer12.f0(rememberedValue);
                    }

                    Function1 onFocusChanged = (Function1) rememberedValue;
                    composer12.p(false);

                    // When enabled is false this step is skipped and the incoming modifier is
                    // returned unchanged.
                    modifier = v1.l_2.a(modifier, false, onFocusChanged);
                }

                composer12.p(false);
                return modifier;

            default:

                h0.u0_2 scope2 = (h0.u0_2) object;
                Composer composer2 = (Composer) object2;

                if ((((Number) object3).intValue() & 17) == 16) {
                    androidx.compose.runtime.ComposerImpl composer13 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composer13.C()) {
                        composer13.P();
                        return Unit.INSTANCE;
                    }
                }

                D0.d1_2 colorsLocal = ThemeKt.LocalColors;
                androidx.compose.runtime.ComposerImpl textStyle12 = (androidx.compose.runtime.ComposerImpl) composer2;
                // The base colour is buttonLabel from ThemeKt.LocalColors; enabled then only
                // changes the alpha applied to it.
                long textColor12 = ((ThemeColors) textStyle12.k(colorsLocal)).buttonLabel;
                float alpha;

                if (enabled) {
                    textStyle12.V(1561608560);
                    long contentColor = ((androidx.compose.ui.graphics.Color) textStyle12.k(u0.Y_2.a)).a;
                    boolean isLight = ((u0.N_2) textStyle12.k(u0.P_2.a)).j();
                    // On a light palette, alpha is 1.0 when W0.T_2.v of the content colour exceeds
                    // 0.5; on a dark one, when it is below 0.5. For example, a light palette with
                    // 0.3 gives 0.87.
                    alpha = (isLight ? W0.T_2.v(contentColor) > 0.5 : W0.T_2.v(contentColor) < 0.5) ? 1.0F : 0.87F;

                    textStyle12.p(false);
                } else {
                    textStyle12.V(1561609300);
                    long contentColor2 = ((androidx.compose.ui.graphics.Color) textStyle12.k(u0.Y_2.a)).a;
                    boolean isLight2 = ((u0.N_2) textStyle12.k(u0.P_2.a)).j();
                    if (isLight2) {
                        W0.T_2.v(contentColor2);
                    } else {
                        W0.T_2.v(contentColor2);
                    }
                    textStyle12.p(false);
                    // Disabled text uses 0.38 whatever the palette.
                    alpha = 0.38F;
                }
                long textColor13 = W0.v_2.c(textColor12, alpha);
                u0.P1_2.b(this.text, null, textColor13, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer2, 0, 0, 131066);


                return Unit.INSTANCE;
        }
    }

    /**
     * Selects case 1, the modifier variant.
     */
    public TextStyleLambda(boolean enabled, String text) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.text = text;
    }
}
