package app.renlalor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.AccountDeleteDialogKt;
import corporatesettings.CorporateSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of AccountDeleteDialogKt.AccountDeleteDialog, kind 0 of the merged
 * app.ui.corporate.DispatchLambda: it shows the delete-corporate-account dialog again with the
 * captured view model, bit 1 of the changed flags forced on.
 */
public final class DeleteRenlaLorDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public DeleteRenlaLorDialogRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AccountDeleteDialogKt.AccountDeleteDialog((CorporateSettingsViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
