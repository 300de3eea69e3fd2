/*
 * Converts a billing-address config from the Google Pay launcher into the JSON factory's
 * parameters, and shows a payment-expiry alert whose text is looked up from a status. The dialog
 * runs inside a Compose restart group. It packs change bits for its three arguments, skips its
 * body when none changed, resolves two strings through SystemBarsKt.resolveString and passes them
 * to AlertDialog.show, then registers a restart scope.
 */
package app.ui.payment;

import java.util.Locale;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.StringResolver;

import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

import app.ui.components.AlertDialog;
import app.ui.util.SystemBarsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import app.webpayment.PaymentExpireDialogRestart;

public abstract class PaymentExpireKt {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Converts a [GooglePayPaymentMethodLauncher.BillingAddressConfig] to [GooglePayJsonFactory.BillingAddressParameters].
     *
     * @return A [GooglePayJsonFactory.BillingAddressParameters] with a format of Min or Full and both flags copied.
     */
    public static final GooglePayJsonFactory.BillingAddressParameters toUiModel(GooglePayPaymentMethodLauncher.BillingAddressConfig $this$toUiModel) {
        // Ordinal 0 maps to Min and ordinal 1 to Full. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = $this$toUiModel.getFormat().ordinal();
        GooglePayJsonFactory.BillingAddressParameters.Format parcelType = GooglePayJsonFactory.BillingAddressParameters.Format.Min;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            parcelType = GooglePayJsonFactory.BillingAddressParameters.Format.Full;
        }
        // Argument order is isRequired, then the chosen format, then isPhoneNumberRequired.
        return new GooglePayJsonFactory.BillingAddressParameters($this$toUiModel.isRequired(), parcelType, $this$toUiModel.isPhoneNumberRequired());
    }

    /**
     * A null status throws NullPointerException when it is lowercased. onClose is passed to
     * AlertDialog.show twice, as its first argument and again right after closeLabel.
     */
    public static final void PaymentExpireDialog(StringResolver translate, String status, Function0 onClose, Composer $composer,
            int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-820437895);
        int invalid$iv = $changed | ($composer2.changedInstance(translate) ? 4 : 2) | ($composer2.changed(status) ? 32 : 16)
                | ($composer2.changedInstance(onClose) ? 256 : 128);
        // 0x93 tests bit 0 and each argument's false bit. With $changed zero and all three checks
        // false, 2 | 16 | 128 = 146 matches, so the earlier output is kept while getSkipping() is
        // true.
        if ((invalid$iv & 0x93) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The key is the lowercased status plus ".payment.expire", so "EXPIRED" becomes
            // "expired.payment.expire". It is lowercased independently of the device locale.
            String message = SystemBarsKt.resolveString(translate, status.toLowerCase(Locale.ROOT).concat(".payment.expire"),
                    $composer2);
            String closeLabel = SystemBarsKt.resolveString(translate, "close.button", $composer2);
            // onClose's field (bits 7-9, 256 or 128) shifted right by 6 lands in bits 1-3 for the
            // first argument. Shifted right by 3, it lands in bits 4-6 of the second flags word
            // for its later use. 0x30 gives the icon argument fixed bits.
            AlertDialog.show(onClose, "⚠️", null, message, 0L, null, 0L, null, null, null, closeLabel, onClose, 0L, false,
                    false, null, null, null, null, null, null, 0L, null, $composer2,
                    invalid$iv >> 6 & 0xe | 0x30, invalid$iv >> 3 & 0x70, 0, 8385524);
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope gets the original arguments together with the original $changed.
            endRestartGroup.updateScope(new PaymentExpireDialogRestart(translate, status, onClose, $changed, 1));
        }
    }
}
