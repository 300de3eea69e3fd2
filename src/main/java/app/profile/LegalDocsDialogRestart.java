package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coroutines.LinkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of LegalDocsDialog.LegalDialog, kind 16 of the merged app.ui.callbacks.ScreenLambda:
 * the dialog again with the captured navigation callback and view model, bit 1 of the changed
 * flags forced on.
 */
public final class LegalDocsDialogRestart implements Function2 {
    public final Object onNavigate;
    public final Object viewModel;
    public final int changed;
    public final int kind;

    public LegalDocsDialogRestart(Object onNavigate, Object viewModel, int changed, int kind) {
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LegalDocsDialog.LegalDialog((Function1) this.onNavigate, (LinkViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
