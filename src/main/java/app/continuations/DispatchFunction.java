package app.continuations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.PromptDialogs;
import app.core.UiHelpers;
import app.rider.reservation.CancelReservationViewModel;
import app.ui.components.CancelReservationScreenKt;
import app.ui.errors.ScopedViewModel;
import app.ui.payment.BookingNavKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rentalcancel.CancelBookingViewModel;

import review.ReviewViewModel;

/**
 * Restart blocks of composable screens that take their view model: kind selects the screen, which
 * is called again with the same view model and the caller's changed flags, forced to recompose.
 */
public final class DispatchFunction implements Function2 {
    public final int $$changed;
    public final int kind;
    public final Object $viewModel;

    public DispatchFunction(int changed, int kind, Object viewModel) {
        this.$$changed = changed;
        this.kind = kind;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit marks the call as forced, as every restart block does.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.kind) {
            case 3:
                UiHelpers.showPaymentErrorDialog((ScopedViewModel) this.$viewModel, composer, changed);
                return Unit.INSTANCE;
            case 11:
                PromptDialogs.RateAppDialog((ReviewViewModel) this.$viewModel, composer, changed);
                return Unit.INSTANCE;
            case 17:
                BookingNavKt.CancelBookingAlert((CancelBookingViewModel) this.$viewModel, composer, changed);
                return Unit.INSTANCE;
            case 29:
                CancelReservationScreenKt.ReserveCancelContent((CancelReservationViewModel) this.$viewModel, composer, changed);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No restart block of kind " + this.kind);
        }
    }
}
