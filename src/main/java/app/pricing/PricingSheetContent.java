/*
 * Composable content that renders a pricing screen for the held view model, choosing the screen by
 * mode: 0 gives PricingScreen and any other value gives VehiclePricingScreen.
 */
package app.pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.core.PricingScreens;
import app.core.ScreenComposablesKt;

public final class PricingSheetContent implements Function2 {
    public final int mode;
    public final VehiclePricingViewModel target;

    public PricingSheetContent(VehiclePricingViewModel vehiclePricingViewModel, int i, int i2) {
        this.mode = i2;
        this.target = vehiclePricingViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.mode) {
            case 0:
                // Both branches pass the same updated change flags and the composer from the first
                // argument, so the two screens differ only in which one is drawn.
                PricingScreens.INSTANCE.PricingScreen(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ScreenComposablesKt.VehiclePricingScreen(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
