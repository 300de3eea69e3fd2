/*
 * Holds the color constants behind two button themes, which ButtonStyles reads to build
 * checkedStyle and uncheckedStyle. ButtonContainer wraps content in a theme based on the light or
 * dark defaults, with surfaceColor applied to the material colors.
 */
package app.theme;

import D0.m_2;
import D0.q_2;
import D0.w0;

import L0.b;
import L0.c_2;

import W0.T_2;
import W0.v_2;

import app.compose.RestartCallback;
import app.core.SystemTheme;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeProvider;
import app.ui.theme.ThemeShapes;
import app.ui.theme.ThemedContent;

import u0.N_2;

public abstract class ButtonColors {

    /**
     * Most values come from a literal passed through T_2.d or T_2.c. Several constants share one
     * literal, such as labelColor, highlightColor and overlayColor, or backgroundColor and
     * textColor.
     */
    public static final long primaryColor = T_2.d(4278244975L);

    public static final long secondaryColor = T_2.d(4278231893L);

    public static final long surfaceColor = T_2.d(4278560895L);

    public static final long onSurfaceColor = T_2.d(4278263311L);

    public static final long errorColor = T_2.d(4294913868L);

    public static final long disabledColor = T_2.c(788432801);

    public static final long trackActiveColor = v_2.f;

    public static final long trackInactiveColor = T_2.d(4292929259L);

    public static final long borderColor = T_2.d(4293915380L);

    public static final long shadowColor = T_2.d(4281348413L);

    public static final long hoverColor = T_2.d(4285166467L);

    public static final long pressedColor = T_2.d(4288916666L);

    /**
     * Aliases such as this one need their source declared earlier, because static fields
     * initialize in textual order.
     */
    public static final long focusColor = trackActiveColor;

    public static final long iconColor = T_2.d(4294375674L);

    public static final long labelColor = T_2.d(4280105284L);

    public static final long dividerColor = T_2.c(520758088);

    public static final long highlightColor = T_2.d(4280105284L);

    public static final long accentColor = T_2.d(4281348413L);

    public static final long overlayColor = T_2.d(4280105284L);

    public static final long rippleColor = T_2.d(4293652209L);

    public static final long checkedTint = T_2.c(779383936);

    public static final long uncheckedTint = T_2.c(1551399040);

    public static final long disabledTint = T_2.c(863533184);

    public static final long selectedColor = focusColor;

    public static final long unselectedColor = T_2.d(2582375413L);

    public static final long backgroundColor = T_2.c(1644167167);

    public static final long outlineColor = T_2.d(4281216558L);

    public static final long placeholderColor = T_2.c(863533184);

    public static final long helperColor = T_2.d(2582375413L);

    public static final long activeColor = selectedColor;

    public static final long startColor = primaryColor;

    public static final long endColor = surfaceColor;

    public static final long textColor = T_2.c(1644167167);

    public static final void ButtonContainer(b content, m_2 composer, int $changed) {
        q_2 composerImpl = (q_2) composer;
        composerImpl.X(1582140003);
        // The body runs unless the low two bits of $changed equal 2 and composerImpl.C() is true.
        // For $changed = 6, 6 & 3 = 2, so the outcome depends on C(); $changed = 0 always runs the
        // body.
        if ((($changed & 3) != 2 || !composerImpl.C())) {
            ThemeColors lightColors = ThemeDefaults.lightColors;
            ThemeColors base = SystemTheme.isDark(composerImpl) ? ThemeDefaults.darkColors : lightColors;

            // Only the materialColors argument gets a new value, derived from base.materialColors
            // and surfaceColor; the other colors are passed as 0L.
            ThemeColors ourColors = ThemeColors.copy(
                    base,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    N_2.a(base.materialColors, surfaceColor, 8190),
                    255
            );

            float cornerRadius = ThemeDefaults.shapes.cornerRadius;

            // The shapes use 9f with the default corner radius. content is wrapped in
            // ThemedContent(content, 3) before it reaches the provider.
            ThemeProvider.Provide(
                    ourColors,
                    new ThemeShapes(9f, cornerRadius),
                    ThemeDefaults.typography,
                    c_2.d(2018255121, composerImpl,
                            new ThemedContent(content, 3)
                    ),
                    composerImpl, 3072, 0);
        } else {
            composerImpl.P();
        }
        w0 y = composerImpl.t();
        // When t() returns non-null, its d field receives a RestartCallback holding the same
        // content and $changed, plus 1.
        if (y != null) {
            y.d = new RestartCallback(content, $changed, 1);
        }
    }


}
