/*
 * Builds the two ButtonStyle values that SwitchDefaults chooses between, each from ButtonColors
 * constants in the same argument order. Reading one of these fields first triggers ButtonColors
 * initialization, so its constants are set before either style is built.
 */
package app.theme;

import app.intercom.ui.OtpElementColors;

import u0.P_2;

public abstract class ButtonStyles {

    /**
     * uncheckedStyle uses the track, border and pressed colors, with a palette from P_2.d. Both
     * styles share the surface, onSurface, secondary, error, disabled and divider colors, and
     * primaryColor in their OtpElementColors.
     */
    public static final ButtonStyle uncheckedStyle = new ButtonStyle(
            ButtonColors.trackActiveColor,
            ButtonColors.trackInactiveColor,
            ButtonColors.borderColor,
            ButtonColors.surfaceColor,
            ButtonColors.onSurfaceColor,
            ButtonColors.secondaryColor,
            ButtonColors.errorColor,
            ButtonColors.pressedColor,
            ButtonColors.disabledColor,
            ButtonColors.labelColor,
            P_2.d(
                    ButtonColors.primaryColor,
                    ButtonColors.iconColor,
                    ButtonColors.focusColor,
                    ButtonColors.focusColor,
                    0L,
                    ButtonColors.shadowColor,
                    ButtonColors.hoverColor,
                    0L,
                    3658
            ),
            ButtonColors.highlightColor,
            ButtonColors.dividerColor,
            ButtonColors.accentColor,
            ButtonColors.overlayColor,
            new OtpElementColors(
                    ButtonColors.primaryColor,
                    ButtonColors.rippleColor
            )
    );

    /**
     * checkedStyle puts the tint, background, start and end colors in the same slots. It builds
     * its palette with P_2.c instead of P_2.d, passing the same 0L and 3658 arguments.
     */
    public static final ButtonStyle checkedStyle = new ButtonStyle(
            ButtonColors.checkedTint,
            ButtonColors.uncheckedTint,
            ButtonColors.disabledTint,
            ButtonColors.surfaceColor,
            ButtonColors.onSurfaceColor,
            ButtonColors.secondaryColor,
            ButtonColors.errorColor,
            ButtonColors.backgroundColor,
            ButtonColors.disabledColor,
            ButtonColors.startColor,
            P_2.c(
                    ButtonColors.primaryColor,
                    ButtonColors.placeholderColor,
                    ButtonColors.outlineColor,
                    ButtonColors.outlineColor,
                    0L,
                    ButtonColors.selectedColor,
                    ButtonColors.unselectedColor,
                    0L,
                    3658
            ),
            ButtonColors.endColor,
            ButtonColors.dividerColor,
            ButtonColors.helperColor,
            ButtonColors.activeColor,
            new OtpElementColors(
                    ButtonColors.primaryColor,
                    ButtonColors.textColor
            )
    );

}
