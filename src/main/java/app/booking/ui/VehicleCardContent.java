/*
 * Composable content of type (Composer, Int) that redraws a vehicle card by passing every captured
 * value, in constructor order, to RentCardComponents.vehicleCard together with the composer.
 */
package app.booking.ui;

import app.compat.bridge.RentCardComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import tormevan.rider.data.rent.RentalVehicle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import tormevan.rider.data.rent.RentVehicleModel;

public final class VehicleCardContent implements Function2 {
    /**
     * All fields are final, so each run of invoke renders the same arguments this object was built
     * with.
     */
    public final RentVehicleModel vehicle;
    public final RentalVehicle pricing;
    public final String title;
    public final Integer iconRes;
    public final float rating;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean showBadge;
    public final Function1 onClick;
    public final int index;
    public final Integer count;
    public final Function1 onLongClick;

    public VehicleCardContent(Integer iconRes, String title, RentalVehicle pricing, RentVehicleModel vehicle, float rating, boolean isSelected, boolean isEnabled, boolean showBadge, int index, Function1 onClick, Integer count, Function1 onLongClick, int flags) {
        this.iconRes = iconRes;
        this.title = title;
        this.pricing = pricing;
        this.vehicle = vehicle;
        this.rating = rating;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.showBadge = showBadge;
        this.index = index;
        this.onClick = onClick;
        this.count = count;
        this.onLongClick = onLongClick;
    }

    /**
     * The composer argument must be a Composer or the cast throws; Unit is returned once the card
     * call finishes.
     */
    @Override // lambdas.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changed mask is only checked for null, which throws if it is missing; the
        // card always receives updateChangedFlags(1) instead.
        RentCardComponents.vehicleCard(this.iconRes, this.title, this.pricing, this.vehicle, this.rating, this.isSelected, this.isEnabled, this.showBadge, this.index, this.onClick, this.count, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
