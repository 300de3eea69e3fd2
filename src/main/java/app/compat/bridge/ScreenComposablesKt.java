package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.pricing.VehiclePricingViewModel;

/**
 * Calls of the app's app.core.ScreenComposablesKt (Kotlin composables) for compiled Compose
 * written in Kotlin, which passes the composer itself.
 */
public final class ScreenComposablesKt {
    private ScreenComposablesKt() {
    }

    /** vehiclePricingRoute's sheet; a null view model is the one of the back-stack entry. */
    public static void VehiclePricingScreen(VehiclePricingViewModel viewModel, Composer composer, int changed) {
        app.core.ScreenComposablesKt.VehiclePricingScreen(viewModel, composer, changed);
    }
}
