package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.LoadingIndicatorKt;

/**
 * Calls of the app's app.ui.components.LoadingIndicator (a Kotlin composable) for compiled
 * Compose written in Kotlin, with the color as its packed long value.
 */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    /** The centred spinner; bit 0 of the mask leaves its color at the default, the modifier is none. */
    public static void LoadingIndicator(long color, Composer composer, int changed, int defaults) {
        LoadingIndicatorKt.LoadingIndicator(color, Modifier.Companion, composer, 0, (defaults & 1) | 2);
    }
}
