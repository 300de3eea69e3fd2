package app.ui.payment;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.theme2.BrandColors;
import app.theme2.ThemeProvider;

public abstract class ResourceLocalProvider {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reads the current brand colors inside a group of their own. The start and end calls must
     * stay paired.
     */
    public static BrandColors getLocalValue(Composer composer) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startGroup(-1555553176);

        BrandColors theme = (BrandColors) compose.consume(ThemeProvider.LOCAL);
        compose.endGroup(false);
        return theme;
    }
}
