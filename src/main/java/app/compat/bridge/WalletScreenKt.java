package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.ui.StringResolver;

import kotlin.jvm.functions.Function1;

/**
 * Calls of the app's composables in app/core/WalletScreenKt.kt (Kotlin) for compiled Compose
 * written in Kotlin, which passes the composer itself.
 */
public final class WalletScreenKt {
    private WalletScreenKt() {
    }

    /** The auto top-up switch with its title and info text. */
    public static void AutoTopUpSection(StringResolver resolver, boolean enabled, Function1 onCheckedChange, boolean canToggle, boolean isBusy, String autoTopUpValue, String autoTopUpEndValue, Composer composer, int changed) {
        app.core.WalletScreenKt.AutoTopUpSection(resolver, enabled, onCheckedChange, canToggle, isBusy, autoTopUpValue, autoTopUpEndValue, composer, changed);
    }
}
