package app.routes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.PromptDialogs;
import app.garravex.JoinFleetViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of PromptDialogs.JoinFleetDialog, kind 21 of the merged
 * app.ui.corporate.DispatchLambda: it shows the dialog again with the captured view model, bit 1
 * of the changed flags forced on.
 */
public final class JoinFleetDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public JoinFleetDialogRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PromptDialogs.JoinFleetDialog((JoinFleetViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
