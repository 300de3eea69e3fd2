package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.startride.session.StartRideSessionViewModel;
import app.ui.payment.LogoutConfirmation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of LogoutConfirmation.showLogoutDialog, kind 7 of the merged
 * app.ui.callbacks.ScreenLambda: it shows the dialog again with the captured view model and
 * message, bit 1 of the changed flags forced on.
 */
public final class LogoutDialogRestart implements Function2 {
    public final Object viewModel;
    public final Object message;
    public final int changed;
    public final int kind;

    public LogoutDialogRestart(Object viewModel, Object message, int changed, int kind) {
        this.viewModel = viewModel;
        this.message = message;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LogoutConfirmation.showLogoutDialog((StartRideSessionViewModel) this.viewModel, (String) this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
