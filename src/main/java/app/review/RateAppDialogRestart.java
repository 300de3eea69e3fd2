package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.PromptDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import review.ReviewViewModel;

/**
 * Restart lambda of PromptDialogs.RateAppDialog, kind 11 of the restart blocks of
 * app.continuations.DispatchFunction: it shows the dialog again with the captured view model, bit 1
 * of the changed flags forced on.
 */
public final class RateAppDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public RateAppDialogRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PromptDialogs.RateAppDialog((ReviewViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
