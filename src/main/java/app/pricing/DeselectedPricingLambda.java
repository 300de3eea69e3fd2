/*
 * Holds a static composable lambda built once from the column lambda in the PricingScreenLambda
 * companion.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DeselectedPricingLambda {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1504268855, false, PricingScreenLambda.Companion.getColumnLambda());
}
