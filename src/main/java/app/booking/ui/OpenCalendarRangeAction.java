/*
 * Click action that hands onResult a CalendarDialogArgs carrying the captured start and end dates,
 * booking id and rentalMaxExtensionDate, with the last three arguments null.
 */
package app.booking.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import tormevan.app.ui.screens.velnolia.CalendarDialogArgs;

public final class OpenCalendarRangeAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final RentalDates rentalDates;
    public final Integer bookingId;
    public final String rentalMaxExtensionDate;

    public OpenCalendarRangeAction(Function1 onResult, RentalDates rentalDates, Integer bookingId, String rentalMaxExtensionDate, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.rentalDates = rentalDates;
        this.bookingId = bookingId;
        this.rentalMaxExtensionDate = rentalMaxExtensionDate;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        // Either kind sends identical arguments; the booking id and date string may be null and
        // pass through as they are, but rentalDates itself must not be null.
        switch (this.kind) {
            case 0:
                this.onResult.invoke(new CalendarDialogArgs(this.rentalDates.startDate, this.rentalDates.endDate, this.bookingId, this.rentalMaxExtensionDate, null, null, null));
                break;
            default:
                this.onResult.invoke(new CalendarDialogArgs(this.rentalDates.startDate, this.rentalDates.endDate, this.bookingId, this.rentalMaxExtensionDate, null, null, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
