package app.cancelbooking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.payment.BookingNavKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rentalcancel.CancelBookingViewModel;

/**
 * Restart lambda of BookingNavKt.CancelBookingAlert, kind 17 of the merged
 * app.continuations.DispatchFunction: it shows the cancel-booking dialog again with the captured
 * view model, bit 1 of the changed flags forced on.
 */
public final class CancelBookingAlertRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public CancelBookingAlertRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BookingNavKt.CancelBookingAlert((CancelBookingViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
