/*
 * Builds a navigation payload from two captured objects and hands it to callback. Kind 0 reads
 * first as a RentVehicleModel and second as CarListArgs, then sends a CarSelected event carrying
 * closest-availability args. Any other kind reads first as a Booking and second as an
 * upcoming-bookings response, then sends a SelectBooking.
 */
package app.carlist.flow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs;
import tormevan.app.ui.screens.rentalcarlist.CarListArgs;
import tormevan.rider.data.rent.Booking;
import tormevan.rider.data.rent.RentVehicleModel;
import tormevan.rider.data.rent.RentVehicleModelLocation;
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess;
import app.booking.SelectBooking;

public final class RentalNavigation implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final Object first;
    public final int kind;
    public final Object second;

    public RentalNavigation(Function1 function1, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int zoneId;
        int kind = this.kind;
        Function1 function1 = this.callback;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                RentVehicleModel rentVehicleModel = (RentVehicleModel) obj2;
                CarListArgs carListArgs = (CarListArgs) obj;
                RentVehicleModelLocation rentVehicleModelLocation = rentVehicleModel.getPickUpLocation();
                // The zone is the model's pick-up location when it has one, otherwise the list's
                // start zone. E.g. location id 12 gives 12, and no location with start zone 3
                // gives 3. intValue throws if that start zone is null too.
                if (rentVehicleModelLocation != null) {
                    zoneId = rentVehicleModelLocation.getId();
                } else {
                    zoneId = carListArgs.getStartZoneId().intValue();
                }
                // The model's dates and the list's selected add-ons are passed on unchanged with
                // the model id and the chosen zone.
                function1.invoke(new CarSelected(new RentalClosestAvailabilityArgs(rentVehicleModel.getId(), zoneId, rentVehicleModel.getDates(), carListArgs.getSelectedAddons())));
                break;
            default:
                // The chosen booking is sent together with the upcoming bookings' add-ons.
                SelectBooking selectBooking = new SelectBooking((Booking) obj2, ((UpcomingBookingsResponseSuccess) obj).getAddons());
                Function1 function12 = this.callback;
                function12.invoke(selectBooking);
                break;
        }
        return Unit.INSTANCE;
    }
}
