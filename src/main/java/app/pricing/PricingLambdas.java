package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the pricing composables that can be reused, each under a fixed key.
 */
public abstract class PricingLambdas {
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1378703657, false, PricingScreenLambda.SelectLambda);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1942576106, false, PricingContent.INSTANCE);
}
