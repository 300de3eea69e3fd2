package app.compat.bridge;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.foundation.layout.BoxScope for compiled Compose written in Kotlin,
 * which calls the box's modifier functions on its scope instance as static functions.
 */
public final class BoxScope {
    private BoxScope() {
    }

    /** Modifier.align(alignment) in a Box: the child placed at [alignment] in the box. */
    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
