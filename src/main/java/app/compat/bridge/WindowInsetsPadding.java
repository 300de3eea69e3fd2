package app.compat.bridge;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.foundation.layout.WindowInsetsPadding_androidKt for compiled Compose
 * written in Kotlin, which passes the receiver of the extension as its argument.
 */
public final class WindowInsetsPadding {
    private WindowInsetsPadding() {
    }

    /** Modifier.navigationBarsPadding(): padding for the navigation bars' insets. */
    public static Modifier navigationBarsPadding(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** Modifier.imePadding(): padding for the keyboard's insets. */
    public static Modifier imePadding(Modifier modifier) {
        return WindowInsetsPadding_androidKt.imePadding(modifier);
    }
}
