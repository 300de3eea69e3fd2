/*
 * Holds two static composable lambdas built once at class load: one from the companion's empty
 * lambda and one wrapping PricingContent.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PricingLambdas {
    public static final ComposableLambdaImpl pricingSheetLambda = new ComposableLambdaImpl(1378703657, false, PricingScreenLambda.Companion.getEmptyLambda());
    public static final ComposableLambdaImpl pricingLambda = new ComposableLambdaImpl(-1942576106, false, PricingContent.INSTANCE);
}
