package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.errors.ScopedViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of UiHelpers.showPaymentErrorDialog, kind 3 of app.continuations.DispatchFunction:
 * it shows the payment error alert again with the captured view model, bit 1 of the changed flags
 * forced on.
 */
public final class PaymentErrorDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public PaymentErrorDialogRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiHelpers.showPaymentErrorDialog((ScopedViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
