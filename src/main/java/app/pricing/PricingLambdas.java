package app.pricing;

import lambda.ComposableLambda;

/**
 * Holds the pricing composables that can be reused, each under a fixed key.
 */
public abstract class PricingLambdas {
    public static final ComposableLambda lambda2 = new ComposableLambda(false, 1378703657, PricingScreenLambda.SelectLambda);
    public static final ComposableLambda lambda1 = new ComposableLambda(false, -1942576106, PricingContent.INSTANCE);
}
