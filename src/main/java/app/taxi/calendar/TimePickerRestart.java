/*
 * Keeps the time picker's dates, times, selections, callbacks and loading flag as they were when
 * the restart was built. Each time the composition restarts that scope, it calls TimePickerContent
 * again with exactly those values on the composer it is given. Both invoke arguments are cast, so
 * anything other than a Composer and an Integer fails with a ClassCastException.
 */
package app.taxi.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.TaxiScheduleUi;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

/**
 * Restarts TaxiScheduleUi.TimePickerContent with the same arguments on recomposition (kind 1 of
 * the merged app.location2.TaxiScheduleLambda).
 */
public final class TimePickerRestart implements Function2 {
    public final List dates;
    public final List times;
    public final ScheduledDate selectedDate;
    public final ScheduledTime selectedTime;
    public final Function1 onDateSelected;
    public final Function1 onTimeSelected;
    public final Function0 onBack;
    public final Function0 onConfirm;
    /**
     * Final like the other fields, so a later change of loading reaches the picker only through a
     * new restart object.
     */
    public final boolean loading;

    public TimePickerRestart(List dates, List times, ScheduledDate selectedDate, ScheduledTime selectedTime, Function1 onDateSelected, Function1 onTimeSelected, Function0 onBack, Function0 onConfirm, boolean loading, int changed) {
        this.dates = dates;
        this.times = times;
        this.selectedDate = selectedDate;
        this.selectedTime = selectedTime;
        this.onDateSelected = onDateSelected;
        this.onTimeSelected = onTimeSelected;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // A fresh changed value of 1 each time: the caller's flags are not forwarded.
        TaxiScheduleUi.TimePickerContent(this.dates, this.times, this.selectedDate, this.selectedTime, this.onDateSelected, this.onTimeSelected, this.onBack, this.onConfirm, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit is the Function2 result, since a composable restart returns nothing.
        return Unit.INSTANCE;
    }
}
