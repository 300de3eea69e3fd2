/*
 * Click action that sends onResult a CalendarDialogArgs built from the captured rental dates,
 * vehicle id and start and end zone ids, with its third and fourth arguments null.
 */
package app.booking.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import tormevan.app.ui.screens.velnolia.CalendarDialogArgs;

public final class OpenCalendarAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final RentalDates rentalDates;
    public final Integer vehicleId;
    public final Integer startZoneId;
    public final Integer endZoneId;

    public OpenCalendarAction(Function1 onResult, RentalDates rentalDates, Integer vehicleId, Integer startZoneId, Integer endZoneId, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.rentalDates = rentalDates;
        this.vehicleId = vehicleId;
        this.startZoneId = startZoneId;
        this.endZoneId = endZoneId;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        // Both branches build the same arguments, so kind does not change the result; rentalDates
        // must be non-null or reading startDate throws.
        switch (this.kind) {
            case 0:
                this.onResult.invoke(new CalendarDialogArgs(this.rentalDates.startDate, this.rentalDates.endDate, null, null, this.vehicleId, this.startZoneId, this.endZoneId));
                break;
            default:
                this.onResult.invoke(new CalendarDialogArgs(this.rentalDates.startDate, this.rentalDates.endDate, null, null, this.vehicleId, this.startZoneId, this.endZoneId));
                break;
        }
        return Unit.INSTANCE;
    }
}
