package app.compat.bridge;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.foundation.ScrollKt for compiled Compose written in Kotlin, which
 * passes the composer itself.
 */
public final class Scroll {
    private Scroll() {
    }

    /**
     * rememberScrollState(initial): a scroll state kept across recompositions and saved state;
     * bit 0 of the mask starts it at 0.
     */
    public static ScrollState rememberScrollState(int initial, Composer composer, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, 0, defaults);
    }

    /**
     * Modifier.verticalScroll(state, enabled) in its `$default` form: bit 1 of the mask leaves
     * enabled at true; the fling behaviour is the library's default and the scroll is not
     * reversed.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int mask) {
        return ScrollKt.verticalScroll(modifier, state, (mask & 2) != 0 || enabled, null, false);
    }
}
