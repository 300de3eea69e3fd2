package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.ui.StringResolver;
import app.wallet.PaymentState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import payment2.PaymentMethod2;

/**
 * Calls of the app's composables in app/core/WalletScreenKt.kt (Kotlin) for compiled Compose
 * written in Kotlin, which passes the composer itself, and for compiled Java that passes one
 * $changed where the Kotlin function takes two.
 */
public final class WalletScreenKt {
    private WalletScreenKt() {
    }

    /** The auto top-up switch with its title and info text. */
    public static void AutoTopUpSection(StringResolver resolver, boolean enabled, Function1 onCheckedChange, boolean canToggle, boolean isBusy, String autoTopUpValue, String autoTopUpEndValue, Composer composer, int changed) {
        app.core.WalletScreenKt.AutoTopUpSection(resolver, enabled, onCheckedChange, canToggle, isBusy, autoTopUpValue, autoTopUpEndValue, composer, changed);
    }

    /**
     * The wallet's content with one $changed, as its compiled restart (app.wallet.WalletScreenRenderer)
     * passes it: the changed bits of the parameters after the tenth are left unknown, so they are
     * compared.
     */
    public static void WalletContent(StringResolver strings, Function0 onBackClick, PaymentMethod2 paymentMethod, Long balance, String balanceText, String subtitle, PaymentState payload, Function0 onPayDebtClick, Function0 onTopUpClick, Function0 onAddPromoCodeClick, String promoText, boolean autoTopUpEnabled, Boolean autoTopUpPending, Function1 onAutoTopUpChange, String autoTopUpLabel, String autoTopUpHint, Function0 onSoundMachineClick, String selectedId, Composer composer, int changed) {
        app.core.WalletScreenKt.WalletContent(strings, onBackClick, paymentMethod, balance, balanceText, subtitle, payload, onPayDebtClick, onTopUpClick, onAddPromoCodeClick, promoText, autoTopUpEnabled, autoTopUpPending, onAutoTopUpChange, autoTopUpLabel, autoTopUpHint, onSoundMachineClick, selectedId, composer, changed, 0);
    }
}
