package app.taxi.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.TaxiScheduleUi;
import app.location2.RideScreenState;
import app.taxi2.TaxiRequestRideViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts TaxiScheduleUi.TaxiScheduleContent with the same arguments on recomposition. Kind 0 is
 * the restart registered when the screen closes early (no scheduled data), kind 1 the one after a
 * full composition; both call the screen again in the same way.
 */
public final class ScheduleRecomposeBlock implements Function2 {
    public final RideScreenState rideScreenState;
    public final Function1 onNavigate;
    public final TaxiCalendarViewModel calendarViewModel;
    public final TaxiRequestRideViewModel requestViewModel;
    public final int changed;
    public final int kind;

    public ScheduleRecomposeBlock(RideScreenState rideScreenState, Function1 onNavigate, TaxiCalendarViewModel calendarViewModel, TaxiRequestRideViewModel requestViewModel, int changed, int kind) {
        this.rideScreenState = rideScreenState;
        this.onNavigate = onNavigate;
        this.calendarViewModel = calendarViewModel;
        this.requestViewModel = requestViewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The original changed flags with bit 0 set, so the view model resolved the first time
        // is kept.
        TaxiScheduleUi.TaxiScheduleContent(this.rideScreenState, this.onNavigate, this.calendarViewModel, this.requestViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
