package app.compat.bridge;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.ui.StringResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the phone confirmation screen's parts (app.core.PhoneConfirmationScreenKt, Kotlin
 * composables) for compiled Compose written in Kotlin, which passes the composer itself.
 */
public final class PhoneConfirmationScreenKt {
    private PhoneConfirmationScreenKt() {
    }

    /** The row of SMS code fields: the digits, the change of a digit by index, the fields' focus. */
    public static void smsCodeFields(List codes, Function2 onCodeChange, List focusRequesters, Composer composer, int changed) {
        app.core.PhoneConfirmationScreenKt.smsCodeFields(codes, onCodeChange, focusRequesters, composer, changed);
    }

    /** The resend button: the seconds left before a resend, its loading flag, its click. */
    public static void resendText(StringResolver translations, int secondsLeft, boolean isLoading, Function0 onClick, Composer composer, int changed) {
        app.core.PhoneConfirmationScreenKt.resendText(translations, secondsLeft, isLoading, onClick, composer, changed);
    }

    /**
     * The phone confirmation screen's content (app.auth.sms.PhoneConfirmationContentKt, the
     * compiled body), restarted with one changed mask: the screen's thirteen parameters take two,
     * the second left 0.
     */
    public static void confirmationContent(StringResolver translations, Function0 onBack, String phone, String rating, List codes, Function2 onCodeChange, List focusRequesters, int resendMillis, boolean isResendLoading, Function0 onResend, boolean isContinueEnabled, Function0 onContinue, boolean isContinueLoading, Composer composer, int changed) {
        app.auth.sms.PhoneConfirmationContentKt.phoneConfirmationContent(translations, onBack, phone, rating, codes, onCodeChange, focusRequesters, resendMillis, isResendLoading, onResend, isContinueEnabled, onContinue, isContinueLoading, composer, changed, 0);
    }
}
