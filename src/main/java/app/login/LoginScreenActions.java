package app.login;

import app.ui.wrappers.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The login screen's callbacks on its view models; kind selects the call. Kind 21 is the phone
 * number field's change (SignUpViewModel.onPhoneNumberEntered) and kind 22 the screen's sign-in
 * request (LoginViewModel.onUiEvent), kinds 21 and 22 of the merged app.map2.CallbackDispatcher;
 * kind 3 closes the sign-in's error dialog (LoginViewModel.onUserNotFoundDialogDismissRequest),
 * kind 3 of the merged belmetra.ScreenActions.
 */
public final class LoginScreenActions implements Function0, Function1 {
    public final Object receiver;
    public final int kind;

    public LoginScreenActions(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                ((LoginViewModel) this.receiver).onUserNotFoundDialogDismissRequest();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No login action without an argument of kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21:
                ((SignUpViewModel) this.receiver).onPhoneNumberEntered((String) value);
                return Unit.INSTANCE;
            case 22:
                ((LoginViewModel) this.receiver).onUiEvent((SignInMethod) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No login action with an argument of kind " + this.kind);
        }
    }
}
