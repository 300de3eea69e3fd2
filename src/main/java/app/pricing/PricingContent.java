/*
 * Composable content that ignores its first two arguments and renders PricingScreen with no view
 * model, using the composer passed third.
 */
package app.pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import app.core.PricingScreens;

public final class PricingContent implements Function4 {
    public static final PricingContent INSTANCE = new PricingContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PricingScreens.INSTANCE.PricingScreen(null, (Composer) obj3, 0);
        return Unit.INSTANCE;
    }
}
