/*
 * Lets Compose re-run a login composable after its restart group ends: each constructor fixes kind
 * and packs its arguments into values in its own order, and invoke casts them back by index and
 * calls the matching LoginScreens function with the new composer.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.wrappers.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.app.RiderSettings;

/**
 * Restart blocks of the login screen: kind 5 runs LoginScreens.LoginScreen again with the view
 * models it resolved (kind 5 of the merged updates.ComposableUpdate), kind 1 LoginContent with its
 * ten values (kind 1 of the merged app.tutorial2.DispatchLambda), kind 2 PhoneInputField (kind 1
 * of app.profile.PairedAction); bit 1 of the changed flags is forced on.
 */
public final class LoginScreenRestart implements Function2 {
    public final int kind;
    /**
     * Constructors write these slots and invoke reads them by fixed index, so both sides must
     * change together or the casts fail.
     */
    public final Object[] values;
    /**
     * The caller's original changed flags, not the dirty value computed inside the composable.
     */
    public final int changed;

    /**
     * Only kind 5 has a case in invoke for these three values, so any other kind throws once
     * Compose runs the block.
     */
    public LoginScreenRestart(SignUpViewModel signUpViewModel, Function1 onNavigate, LoginViewModel loginViewModel, int changed, int kind) {
        this.kind = kind;
        this.values = new Object[] {signUpViewModel, onNavigate, loginViewModel};
        this.changed = changed;
    }

    public LoginScreenRestart(int flagResId, String countryCode, String phoneNumber, Function1 onPhoneNumberChange, boolean isSending, boolean isPhoneNumberValid, RiderSettings riderSettings, Function1 onUiEvent, boolean isLoading, Function1 onNavigate, int changed) {
        this.kind = 1;
        this.values = new Object[] {flagResId, countryCode, phoneNumber, onPhoneNumberChange, isSending, isPhoneNumberValid, riderSettings, onUiEvent, isLoading, onNavigate};
        this.changed = changed;
    }

    /**
     * The label sits in slot 2 after onValueChange, so invoke reads v[2] before v[1].
     */
    public LoginScreenRestart(String value, Function1 onValueChange, String label, int changed) {
        this.kind = 2;
        this.values = new Object[] {value, onValueChange, label};
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value 1 is ORed into the stored flags before updateChangedFlags adjusts them; a
        // stored 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Object[] v = this.values;
        switch (this.kind) {
            case 1:
                LoginScreens.LoginContent((Integer) v[0], (String) v[1], (String) v[2], (Function1) v[3], (Boolean) v[4], (Boolean) v[5], (RiderSettings) v[6], (Function1) v[7], (Boolean) v[8], (Function1) v[9], composer, flags);
                return Unit.INSTANCE;
            case 2:
                // PhoneInputField takes its flags and composer first, then value, label and the
                // change callback.
                LoginScreens.PhoneInputField(flags, composer, (String) v[0], (String) v[2], (Function1) v[1]);
                return Unit.INSTANCE;
            case 5:
                LoginScreens.LoginScreen((SignUpViewModel) v[0], (Function1) v[1], (LoginViewModel) v[2], composer, flags);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No restart block of kind " + this.kind);
        }
    }
}
