/*
 * Click handler that either opens the calendar or selects a taxi class. When the response allows
 * only scheduled rides and no schedule is set yet, it sends an OpenCalendar to onShowCalendar.
 * Otherwise it sends the selected class's token to onSelect, and does nothing when no class is
 * selected.
 */
package app.taxi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.ScheduledData;
import tormevan.rider.data.taxi.TaxiClass;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class ScheduleCheckAction implements Function0 {
    public final TaxiClassesResponseSuccess classes;
    public final boolean hasSchedule;
    public final Function1 onShowCalendar;
    public final TaxiClass selected;
    public final Function1 onSelect;

    public ScheduleCheckAction(TaxiClassesResponseSuccess data, boolean hasSchedule, Function1 onShowCalendar, TaxiClass taxiClass, Function1 onSelect) {
        this.classes = data;
        this.hasSchedule = hasSchedule;
        this.onShowCalendar = onShowCalendar;
        this.selected = taxiClass;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        TaxiClassesResponseSuccess classes = this.classes;
        // A schedule that is already set bypasses the calendar, even in scheduled-only mode.
        if (classes.getScheduledRidesOnly() && !this.hasSchedule) {
            ScheduledData scheduledData2 = classes.getScheduledData();

            boolean skipAsap;
            if (scheduledData2 != null) {
                skipAsap = scheduledData2.getSkipAsap();
            } else {
                skipAsap = false;
            }

            // showAsap is the inverse of skipAsap. A skipAsap of true gives OpenCalendar(false),
            // and missing scheduled data counts as skipAsap false, giving OpenCalendar(true).
            OpenCalendar args = new OpenCalendar(!skipAsap);
            this.onShowCalendar.invoke(args);
        } else {
            TaxiClass selected = this.selected;
            if (selected != null) {
                String taxiClassId = selected.getToken();
                this.onSelect.invoke(taxiClassId);
            }
        }
        return Unit.INSTANCE;
    }
}
