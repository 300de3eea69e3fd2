package app.compat.bridge;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.foundation.layout.SpacerKt for compiled Compose written in Kotlin,
 * which passes the composer first and no change flags.
 */
public final class Spacer {
    private Spacer() {
    }

    /** Spacer(modifier): empty space of the modifier's size. */
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
