package app.compat.bridge;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;

import app.ui.components.BottomScrollShadowKt;

/**
 * Calls of the app's app.ui.components.BottomScrollShadow (a Kotlin composable on a Box's scope)
 * for compiled Compose written in Kotlin, which calls it inside a Box without naming the scope.
 */
public final class BottomScrollShadow {
    private BottomScrollShadow() {
    }

    /** The shadow along the enclosing box's bottom edge, shown while [visible]. */
    public static void BottomScrollShadow(boolean visible, Composer composer, int changed) {
        BottomScrollShadowKt.BottomScrollShadow(BoxScopeInstance.INSTANCE, visible, composer, 0);
    }
}
