package app.pricing;

import kotlin.Unit;

import fn.ContentLambda;

import androidx.compose.runtime.Composer;

import app.core.PricingScreens;

public final class PricingContent implements ContentLambda {
    public static final PricingContent INSTANCE = new PricingContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Shows the pricing screen with no view model and default flags.
        PricingScreens.selectPricingScreen(null, (Composer) obj3, 0);
        return Unit.INSTANCE;
    }
}
