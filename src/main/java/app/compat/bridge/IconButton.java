package app.compat.bridge;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the forwarder app.compat.calls.IconButton for compiled Compose written in Kotlin,
 * which passes the composer itself and the content as the composable lambda that
 * rememberComposableLambda gives.
 */
public final class IconButton {
    private IconButton() {
    }

    /** IconButton with the forwarder's arguments and masks. */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Function2 content, Composer composer, int changed, int defaults) {
        app.compat.calls.IconButton.IconButton(onClick, modifier, enabled, colors, content, composer, changed, defaults);
    }
}
