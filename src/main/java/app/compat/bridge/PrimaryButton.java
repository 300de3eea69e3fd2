package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.ButtonsKt;

import kotlin.jvm.functions.Function0;

/**
 * Calls of the app's app.ui.components.PrimaryButton (a Kotlin composable) for compiled Compose
 * written in Kotlin, which passes the composer itself.
 */
public final class PrimaryButton {
    private PrimaryButton() {
    }

    /**
     * The main action's button given its action, modifier (null: none), enabled flag (bit 2 of
     * [defaults]: enabled), loading flag and text; the other arguments (the button's color, text
     * sizes and empty slots of the compiled call) are the button's own.
     */
    public static void PrimaryButton(Function0 onClick, Modifier modifier, boolean enabled, Object p3, Object p4, Object p5, boolean loading, long color, String text, long fontSize, long lineHeight, Object p11, int p12, float p13, Composer composer, int changed, int changed1, int defaults) {
        ButtonsKt.PrimaryButton(onClick, text, modifier == null ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled, loading, composer, 0, 0);
    }

    /**
     * The main action's button as the app's 25-argument call gives it: its action, modifier,
     * enabled flag, text (ninth) and loading flag (twelfth); the other arguments (empty slots,
     * sizes and colors of the compiled call, the masks) are the button's own.
     */
    public static void PrimaryButton(Function0 onClick, Modifier modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6, boolean p7, String text, float p9, boolean p10, boolean loading, Object p12, Object p13, long p14, Object p15, Object p16, boolean p17, long p18, int p19, Composer composer, int changed, int changed1, int changed2, int defaults) {
        ButtonsKt.PrimaryButton(onClick, text, modifier == null ? Modifier.Companion : modifier, enabled, loading, composer, 0, 0);
    }
}
