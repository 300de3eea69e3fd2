package app.apierror;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Contents of two dialog destinations sharing one class; kind selects which runs. Kind 0 is the
 * apiErrorRoute dialog (PhoneConfirmationScreens.showCloseButton), kind 1 the logoutRoute dialog
 * (LogoutConfirmation.showLogoutDialog). Each looks up its own view model.
 */
public final class ApiErrorLambdas implements Function3 {
    public final int kind;

    public ApiErrorLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                app.core.PhoneConfirmationScreens.showCloseButton(null, (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                app.ui.payment.LogoutConfirmation.showLogoutDialog(null, "prompt_cancel", (Composer) composer, 0);
                return Unit.INSTANCE;
        }
    }
}
