package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import app.ui.components.WalletButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the app's app.ui.components.WalletButton (a Kotlin composable) for compiled Compose written in
 * Kotlin. The compiled call passes five more slots after the trailing content, always empty.
 */
public final class WalletButton {
    private WalletButton() {
    }

    /** The wallet action row with its color as a Color. */
    public static void WalletButton(String text, Color color, Function0 onClick, boolean enabled, boolean loading, Function2 trailing, Object unused1, long unused2, Object unused3, long unused4, Object unused5, Composer composer, int changed, int changed1, int defaults) {
        WalletButton(text, app.compat.calls.Color.getValue(color), onClick, enabled, loading, trailing, unused1, unused2, unused3, unused4, unused5, composer, changed, changed1, defaults);
    }

    /** The wallet action row; bit 1 of the mask leaves the color at the default, bit 5 the trailing content. */
    public static void WalletButton(String text, long color, Function0 onClick, boolean enabled, boolean loading, Function2 trailing, Object unused1, long unused2, Object unused3, long unused4, Object unused5, Composer composer, int changed, int changed1, int defaults) {
        int mask = defaults & 2;
        if ((defaults & 32) != 0 || trailing == null) {
            mask |= 32;
        }
        WalletButtonKt.WalletButton(text, color, onClick, enabled, loading, trailing, composer, 0, mask);
    }
}
