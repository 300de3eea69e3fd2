/*
 * Keeps the taxi calendar sheet's ten inputs as they were when the slot was built, and replays
 * them into ScheduleRideContent each time the slot is composed. The composer and the changed flags
 * arrive untyped and are cast, so the slot's caller must pass a Composer and an Integer.
 */
package app.taxi.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.StringResolver;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

/**
 * The taxi calendar sheet's content slot: ScheduleRideContent with the arguments it was built
 * with, as the composable lambda that TaxiScheduleUi.TimePickerContent hands to the action row.
 */
public final class ScheduleRideContentLambda implements Function2 {
    public final StringResolver strings;
    public final Function0 onConfirm;
    /**
     * Fixed for this instance, like the other fields: showing a different loading state, date or
     * time needs a newly built slot.
     */
    public final boolean loading;
    public final Function0 onBack;
    public final ScheduledDate selectedDate;
    public final List dates;
    public final Function1 onDateSelected;
    public final ScheduledTime selectedTime;
    public final List times;
    public final Function1 onTimeSelected;

    public ScheduleRideContentLambda(StringResolver strings, Function0 onConfirm, boolean loading, Function0 onBack, ScheduledDate selectedDate, List dates, Function1 onDateSelected, ScheduledTime selectedTime, List times, Function1 onTimeSelected) {
        this.strings = strings;
        this.onConfirm = onConfirm;
        this.loading = loading;
        this.onBack = onBack;
        this.selectedDate = selectedDate;
        this.dates = dates;
        this.onDateSelected = onDateSelected;
        this.selectedTime = selectedTime;
        this.times = times;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the low two bits of the changed value are tested. A value of 6 (binary 110) gives 2
        // and may skip, while 3 or 7 give 3 and always compose.
        Composer composer = (Composer) composerArg;
        // Skipped when the slot's caller reports no change and the composer may skip.
        if ((((Integer) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes changed flags of 0, so ScheduleRideContent compares each argument itself.
            ScheduleRideContentKt.ScheduleRideContent(this.strings, this.onConfirm, this.loading, this.onBack, this.selectedDate, this.dates, this.onDateSelected, this.selectedTime, this.times, this.onTimeSelected, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
