package app.theme2;

import kotlin.jvm.functions.Function0;

/**
 * Default of ThemeProvider.ThemeLocal: the brand colors are read only under a theme that provides
 * them, so reading them without one fails.
 */
public final class MissingBrandColors implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No AppColorPalette provided");
    }
}
