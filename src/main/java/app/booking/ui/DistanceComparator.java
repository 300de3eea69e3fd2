/*
 * Orders vehicles by their straight-line distance from one Location captured at construction,
 * nearer first, for rental, sharing and taxi vehicles. The kind picks both the vehicle type and
 * the shape of each element: kinds 0, 2 and 4 compare Triple elements by their third component,
 * while 1, 3 and every other value compare the vehicles themselves.
 */
package app.booking.ui;

import android.location.Location;
import kotlin.comparisons.ComparisonsKt;
import app.ui.payment.VehicleMarkerKt;
import kotlin.Triple;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.taxi.TaxiVehicle;
import tormevan.rider.data.vehicle.SharingVehicle;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final int kind;
    public final Location $currentLocation;

    public DistanceComparator(Location location, int i) {
        this.kind = i;
        this.$currentLocation = location;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Location location = this.$currentLocation;
        // Rental and taxi vehicles turn their coordinates into a Location and use distanceTo,
        // which gives meters as a float; compareValues then returns a negative, zero or positive
        // result, so two vehicles at the same distance compare as equal.
        switch (this.kind) {
            case 0:
                RentalVehicle first = (RentalVehicle) ((Triple) obj).getThird();
                return ComparisonsKt.compareValues(first.getCoordinates().toLocation().distanceTo(location), ((RentalVehicle) ((Triple) obj2).getThird()).getCoordinates().toLocation().distanceTo(location));
            case 1:
                RentalVehicle rentalVehicle = (RentalVehicle) obj;
                return ComparisonsKt.compareValues(rentalVehicle.getCoordinates().toLocation().distanceTo(location), ((RentalVehicle) obj2).getCoordinates().toLocation().distanceTo(location));
            case 2:
                SharingVehicle firstSharing = (SharingVehicle) ((Triple) obj).getThird();
                // Sharing vehicles measure distance through VehicleMarkerKt.distanceFrom rather than
                // through their coordinates.
                return ComparisonsKt.compareValues(VehicleMarkerKt.distanceFrom(firstSharing, location), VehicleMarkerKt.distanceFrom((SharingVehicle) ((Triple) obj2).getThird(), location));
            case 3:
                SharingVehicle sharingVehicle = (SharingVehicle) obj;
                return ComparisonsKt.compareValues(VehicleMarkerKt.distanceFrom(sharingVehicle, location), VehicleMarkerKt.distanceFrom((SharingVehicle) obj2, location));
            case 4:
                TaxiVehicle firstTaxi = (TaxiVehicle) ((Triple) obj).getThird();
                return ComparisonsKt.compareValues(firstTaxi.getCoordinates().toLocation().distanceTo(location), ((TaxiVehicle) ((Triple) obj2).getThird()).getCoordinates().toLocation().distanceTo(location));
            default:
                // Any kind other than 0 to 4 lands here and treats both elements as TaxiVehicle;
                // an element of another type fails with a ClassCastException.
                TaxiVehicle taxiVehicle = (TaxiVehicle) obj;
                return ComparisonsKt.compareValues(taxiVehicle.getCoordinates().toLocation().distanceTo(location), ((TaxiVehicle) obj2).getCoordinates().toLocation().distanceTo(location));
        }
    }
}
