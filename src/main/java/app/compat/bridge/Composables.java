package app.compat.bridge;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

/**
 * Calls of androidx.compose.runtime.ComposablesKt for compiled Compose written in Kotlin, which
 * passes the composer itself.
 */
public final class Composables {
    private Composables() {
    }

    /** currentCompositeKeyHash: the hash of the composition's current group key path. */
    public static int getCurrentCompositeKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
