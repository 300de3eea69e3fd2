package app.pricing;

import lambda.ComposableLambda;

public abstract class SelectionLambdas {
    /**
     * Single reusable composable wrapping the box layout lambda.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(false, -1534108764, PricingScreenLambda.BoxLambda);
}
