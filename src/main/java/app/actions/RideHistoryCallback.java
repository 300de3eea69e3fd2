/*
 * Zero-argument callback bound to one ride. Mode 0 passes the ride's bookingId to the captured
 * function, and any other mode passes its cancellationFee as a boxed Integer; the callback's own
 * return value is dropped in favour of Unit.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.ridehistory.RideHistory;

public final class RideHistoryCallback implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final Function1 callback;
    public final RideHistory ride;

    public RideHistoryCallback(Function1 function1, RideHistory rideHistory, int i) {
        this.mode = i;
        this.callback = function1;
        this.ride = rideHistory;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String bookingId = this.ride.bookingId;
                this.callback.invoke(bookingId);
                return Unit.INSTANCE;


            default:
                Integer cancellationFee = this.ride.cancellationFee;
                this.callback.invoke(cancellationFee);
                return Unit.INSTANCE;

        }
    }
}
