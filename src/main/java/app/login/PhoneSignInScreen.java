/*
 * Holds a fixed set of screen values and, when Compose invokes it with a Composer and a
 * changed-flags integer, either skips its group or draws PhoneSignInScreenKt.PhoneSignInScreen
 * with those values. The values are set once in the constructor and never change, so every
 * invocation passes the same arguments.
 */
package app.login;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.ui.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.app.RiderSettings;

/**
 * The login surface's content: the phone sign-in screen (PhoneSignInScreenKt.PhoneSignInScreen)
 * with the values that the login content captured.
 */
public final class PhoneSignInScreen implements Function2 {
    /**
     * Every field is final and set only by the constructor; showing different values needs a new
     * instance.
     */
    public final RiderSettings settings;
    public final boolean isSending;
    public final boolean isGoogleLoading;
    public final StringResolver strings;
    public final Function1 onContinue;
    public final String countryCode;
    public final String phoneNumber;
    public final Function1 onPhoneNumberChange;
    public final boolean isPhoneNumberValid;
    public final Context context;
    public final Function1 onNavigate;
    public final int flagResId;

    public PhoneSignInScreen(RiderSettings settings, boolean isSending, boolean isGoogleLoading, StringResolver strings, Function1 onContinue, String countryCode, String phoneNumber, Function1 onPhoneNumberChange, boolean isPhoneNumberValid, Context context, Function1 onNavigate, int flagResId) {
        this.settings = settings;
        this.isSending = isSending;
        this.isGoogleLoading = isGoogleLoading;
        this.strings = strings;
        this.onContinue = onContinue;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.onPhoneNumberChange = onPhoneNumberChange;
        this.isPhoneNumberValid = isPhoneNumberValid;
        this.context = context;
        this.onNavigate = onNavigate;
        this.flagResId = flagResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose passes the Composer first and the changed-flags Number second; other argument
        // types would fail the casts.
        Composer composer = (Composer) obj;
        // With the flags masked by 3, a result of 2 means nothing changed; the group is skipped
        // when the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trailing 0, 0 are the callee's changed and default masks: zero marks no argument
            // as known-unchanged, so the screen checks each one itself.
            PhoneSignInScreenKt.PhoneSignInScreen(this.settings, this.isSending, this.isGoogleLoading, this.strings, this.onContinue, this.countryCode, this.phoneNumber, this.onPhoneNumberChange, this.isPhoneNumberValid, this.context, this.onNavigate, this.flagResId, composer, 0, 0);
        }
        // Both branches return Unit, as a Function2 result must be an Object.
        return Unit.INSTANCE;
    }
}
