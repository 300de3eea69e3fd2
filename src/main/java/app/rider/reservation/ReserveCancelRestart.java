package app.rider.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.CancelReservationScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of CancelReservationScreenKt.ReserveCancelContent, kind 29 of the restart blocks
 * of app.continuations.DispatchFunction: it shows the cancel-reservation dialog again with the
 * captured view model, bit 1 of the changed flags forced on.
 */
public final class ReserveCancelRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public ReserveCancelRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CancelReservationScreenKt.ReserveCancelContent((CancelReservationViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
