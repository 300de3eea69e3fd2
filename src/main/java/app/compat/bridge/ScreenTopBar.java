package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.ScreenTopBarKt;

import kotlin.jvm.functions.Function0;

/**
 * Calls of the app's app.ui.components.ScreenTopBar (a Kotlin composable) for compiled Compose
 * written in Kotlin, which passes the composer itself.
 */
public final class ScreenTopBar {
    private ScreenTopBar() {
    }

    /**
     * The top bar given its modifier (null: none), title, back action and elevation; the last
     * argument is an always-empty slot of the compiled call.
     */
    public static void ScreenTopBar(Modifier modifier, String title, Function0 onBack, boolean elevated, Object unused, Composer composer, int changed, int defaults) {
        ScreenTopBarKt.ScreenTopBar(title, onBack, elevated, modifier == null ? Modifier.Companion : modifier, true, composer, 0, modifier == null ? 8 : 0);
    }
}
