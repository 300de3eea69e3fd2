/*
 * Click action that, for kind 0 and a non-null vehicle, sends VehiclePricingArgs to onResult,
 * shaped by whether the vehicle has pricing packages. Any other kind, or a null vehicle, returns
 * Unit without calling onResult.
 */
package app.booking.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs;
import tormevan.rider.data.rent.RentVehicleModel;

public final class VehiclePricingAction implements Function0 {
    public final int kind;
    public final RentVehicleModel vehicle;
    public final Function1 onResult;
    public final Integer pickupLocation;
    public final Integer returnLocation;
    public final RentalDates rentalDates;
    public final Integer selectedPackageId;
    public final Integer bookingId;

    public VehiclePricingAction(int kind, RentVehicleModel vehicle, Function1 onResult, Integer pickupLocation, Integer returnLocation, RentalDates rentalDates, Integer selectedPackageId, Integer bookingId) {
        this.kind = kind;
        this.vehicle = vehicle;
        this.onResult = onResult;
        this.pickupLocation = pickupLocation;
        this.returnLocation = returnLocation;
        this.rentalDates = rentalDates;
        this.selectedPackageId = selectedPackageId;
        this.bookingId = bookingId;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        if (this.kind == 0) {
            RentVehicleModel rentVehicleModel = this.vehicle;
            if (rentVehicleModel != null) {
                // With packages it sends the vehicle id, both locations, the rental dates, true
                // and the selected package id; selectedPackageId and rentalDates must then be
                // non-null, or the unboxing or the date reads throw.
                if (rentVehicleModel.getHasPricingPackages()) {
                    this.onResult.invoke(new VehiclePricingArgs(null, rentVehicleModel.getId(), this.pickupLocation, this.returnLocation, this.rentalDates.startDate, this.rentalDates.endDate, true, this.selectedPackageId.intValue(), this.bookingId, 1, null));
                } else {
                    // Without packages only the vehicle id and booking id are filled, false and 0
                    // fill the flag and package slots, and the trailing int is 253 rather than 1.
                    this.onResult.invoke(new VehiclePricingArgs(null, rentVehicleModel.getId(), null, null, null, null, false, 0, this.bookingId, 253, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
