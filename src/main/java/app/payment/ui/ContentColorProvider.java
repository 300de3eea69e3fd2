/*
 * Supplies theme-based colors for ripples: one background color and one set of ripple alphas. Each
 * is read from the current theme inside its own replaceable group, and the group is ended before
 * the value is returned.
 */
package app.payment.ui;

import androidx.compose.runtime.ComposerImpl;

import app.ui.ClipShape;
import app.ui.ColorValue;
import app.ui.ripple.ColorProvider;
import app.ui.ripple.ColorState;
import app.ui.ripple.RippleAlphas;
import app.ui.theme.ThemeDimensions;
import app.ui.theme.ThemeKeys;

public final class ContentColorProvider implements ColorProvider {

    public static final ContentColorProvider instance = new ContentColorProvider();

    @Override
    public long resolveBackground(final ComposerImpl composer)
    {
        composer.startReplaceableGroup(-1348160996);

        final long value = ((ThemeDimensions) composer.consume(ThemeKeys.colors)).baseColor();
        final boolean lightColor = ((ThemeDimensions) composer.consume(ThemeKeys.colors)).isLight();
        final float v = ClipShape.luminance(value);

        // Dark themes whose base color has luminance below 0.5 get white; every other case returns
        // the base color itself.
        final long color = !lightColor && v < 0.5 ? ColorValue.WHITE : value;

        composer.end(false);

        return color;
    }

    @Override
    public ColorState resolveColor(final ComposerImpl composer)
    {
        composer.startReplaceableGroup(212270177);

        final long value = ColorValue.withAlpha(((ThemeDimensions) composer.consume(ThemeKeys.colors)).baseColor(), 0.25f);

        // Light themes pick bright or dim alphas from the luminance of the base color at 25%
        // alpha; dark themes always get DARK.
        final ColorState result = ((ThemeDimensions) composer.consume(ThemeKeys.colors)).isLight()
                ? ClipShape.luminance(value) > 0.5 ? RippleAlphas.BRIGHT_LIGHT : RippleAlphas.DIM_LIGHT
                : RippleAlphas.DARK;

        composer.end(false);
        return result;
    }
}
