package app.wrongemail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.WrongEmailAlertDialog;
import email.EmailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of WrongEmailAlertDialog.showWrongEmailAlert, kind 1 of the restart blocks of
 * app.continuations.DispatchFunction: it shows the alert again with the captured view model, bit 1
 * of the changed flags forced on.
 */
public final class WrongEmailAlertRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public WrongEmailAlertRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WrongEmailAlertDialog.showWrongEmailAlert((EmailViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
