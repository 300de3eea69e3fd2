/*
 * Zero-argument action over the vehicle pricing view model, with behaviour picked by index so one
 * class serves several callbacks. Indexes 0 and 1 both send DismissEvent. Index 2 returns a new
 * Compose state seeded with the initial package id from the view model's args. Any other index
 * returns the currently selected package id.
 */
package app.pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PricingActions implements Function0 {
    public final int index;
    public final VehiclePricingViewModel target;

    public PricingActions(VehiclePricingViewModel vehiclePricingViewModel, int i) {
        this.index = i;
        this.target = vehiclePricingViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        VehiclePricingViewModel vehiclePricingViewModel = this.target;
        switch (i) {
            case 0:
                vehiclePricingViewModel.onEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                vehiclePricingViewModel.onEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return RecomposeScopeImplKt.stateOf(vehiclePricingViewModel.args.initialPackageId);
            default:
                KProperty[] delegates = VehiclePricingViewModel.propertyDelegates;
                KProperty property = VehiclePricingViewModel.propertyDelegates[0];
                // For example, index 5 with selectedPackageId holding 12 returns Integer 12, read
                // through the view model's property delegate.
                return Integer.valueOf(((Number) vehiclePricingViewModel.selectedPackageId.getValue(vehiclePricingViewModel)).intValue());
        }
    }
}
