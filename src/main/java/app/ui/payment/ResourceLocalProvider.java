/*
 * Reads the BrandColors provided through ThemeProvider.ThemeLocal inside a replace group with a
 * fixed key and returns them to the calling composable.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme2.BrandColors;
import app.theme2.ThemeProvider;

public abstract class ResourceLocalProvider {

    public static final int DEFAULT_VALUE = 0;

    public static BrandColors getLocalValue(Composer composer) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startReplaceGroup(-1555553176);

        BrandColors theme = (BrandColors) compose.consume(ThemeProvider.ThemeLocal);
        compose.endReplaceGroup();
        return theme;
    }
}
