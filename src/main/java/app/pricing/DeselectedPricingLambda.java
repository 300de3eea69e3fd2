package app.pricing;

import lambda.ComposableLambda;

public abstract class DeselectedPricingLambda {
    /**
     * Single reusable composable wrapping the column layout lambda.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, -1504268855, PricingScreenLambda.ColumnLambda);
}
