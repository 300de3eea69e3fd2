/*
 * Holds one shared composable lambda that renders the corporate payment route through
 * CorporateScreenLambda.
 */
package app.renlalor;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CorporateComposables {
    public static final ComposableLambdaImpl corporateContent = new ComposableLambdaImpl(-335402792, false, CorporateScreenLambda.INSTANCE);
}
