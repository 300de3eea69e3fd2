/*
 * A click handler that passes a captured item to callback, in one of three forms chosen by kind.
 * Kinds 0 and 1 read item as a RentVehicleModel and call a Function4 with its id, its pick-up
 * location id and two dates. Kind 0 passes null for both dates, while kind 1 takes them from the
 * model's first availability entry. Any other kind passes item as a Subscription to a Function1.
 * The type of callback must match kind, or the cast fails.
 */
package app.carlist.flow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.ModelAvailabilityDates;
import tormevan.rider.data.rent.RentVehicleModel;
import tormevan.rider.data.rent.RentVehicleModelLocation;
import tormevan.rider.data.subscription.Subscription;

public final class RentalModelClick implements kotlin.jvm.functions.Function0 {
    public final kotlin.Function callback;
    public final Object item;
    public final int kind;

    public RentalModelClick(kotlin.Function callback, Object obj, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Function callback2 = this.callback;
        Object obj = this.item;
        switch (kind) {
            case 0:
                RentVehicleModel rentVehicleModel = (RentVehicleModel) obj;
                Integer num = rentVehicleModel.getId();
                RentVehicleModelLocation rentVehicleModelLocation = rentVehicleModel.getPickUpLocation();
                // A model without a pick-up location sends a null location id rather than failing.
                Integer locationId = rentVehicleModelLocation != null ? Integer.valueOf(rentVehicleModelLocation.getId()) : null;
                ((kotlin.jvm.functions.Function4) callback2).invoke(num, locationId, (String) null, (String) null);
                break;
            case 1:
                RentVehicleModel rentVehicleModel2 = (RentVehicleModel) obj;
                // first throws NoSuchElementException when getDates() is empty, so kind 1 needs at
                // least one availability entry.
                ModelAvailabilityDates modelAvailabilityDates = (ModelAvailabilityDates) kotlin.collections.CollectionsKt.first(rentVehicleModel2.getDates());
                Integer num2 = rentVehicleModel2.getId();
                RentVehicleModelLocation rentVehicleModelLocation2 = rentVehicleModel2.getPickUpLocation();
                Integer locationId2 = rentVehicleModelLocation2 != null ? Integer.valueOf(rentVehicleModelLocation2.getId()) : null;
                ((kotlin.jvm.functions.Function4) callback2).invoke(num2, locationId2, modelAvailabilityDates.getPickupDate(), modelAvailabilityDates.getReturnDate());
                break;
            default:
                ((Function1) callback2).invoke((Subscription) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always selects kind 1, the variant that sends the first availability dates.
     */
    public RentalModelClick(RentVehicleModel rentVehicleModel, kotlin.jvm.functions.Function4 contentLambda) {
        this.kind = 1;
        this.item = rentVehicleModel;
        this.callback = contentLambda;
    }
}
