package app.compat.bridge;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.foundation.layout.SizeKt for compiled Compose written in Kotlin, which
 * calls the modifier functions as static functions.
 */
public final class Size {
    private Size() {
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }
}
