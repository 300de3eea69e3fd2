package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.SupportUi;
import app.screen.SupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the support area selector: kind 9 calls SupportUi.SupportAreasContent again
 * with the same view model, navigation callback and the caller's changed flags, forced to
 * recompose.
 */
public final class SupportAreasBlock implements Function2 {
    public final Object $viewModel;
    public final Object $onNavigate;
    public final int $$changed;
    public final int kind;

    public SupportAreasBlock(Object viewModel, Object onNavigate, int changed, int kind) {
        this.$viewModel = viewModel;
        this.$onNavigate = onNavigate;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit marks the call as forced, as every restart block does.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.kind) {
            case 9:
                SupportUi.SupportAreasContent((SupportViewModel) this.$viewModel, (Function1) this.$onNavigate, composer, changed);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No restart block of kind " + this.kind);
        }
    }
}
