package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scheduledride.ScheduledRideViewModel;

/**
 * Restart lambda of RideUiUtils.RideScreen, kind 12 of the merged app.payment.ui.DispatchLambda:
 * it shows the scheduled rides sheet again with the captured view model, bit 1 of the changed
 * flags forced on.
 */
public final class ScheduledRidesScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public ScheduledRidesScreenRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RideUiUtils.RideScreen((ScheduledRideViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
