/*
 * Composable body that draws the settings screen, or skips drawing it when Compose reports that
 * nothing changed.
 */
package app.branch;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.startup.SettingsScreens;

public final class ContentLambda implements Function2 {
    public static final ContentLambda instance = new ContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping needs the low two bits to equal 2: changed = 2 can skip, while changed = 3
        // gives 3 and always draws.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SettingsScreens.SettingsScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
