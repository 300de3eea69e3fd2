package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Calls of androidx.compose.ui.ComposedModifierKt for compiled Compose written in Kotlin, which
 * passes the composer as the first argument of the extension.
 */
public final class ComposedModifier {
    private ComposedModifier() {
    }

    /** The modifier with its composed parts built on this composer, as a layout node takes it. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
