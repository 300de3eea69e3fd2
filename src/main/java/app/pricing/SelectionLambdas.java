/*
 * Holds a static composable lambda built once from the companion's box lambda.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SelectionLambdas {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1534108764, false, PricingScreenLambda.Companion.getBoxLambda());
}
