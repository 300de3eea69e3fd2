/*
 * Holds one shared ComposableLambdaImpl, with a fixed key and tracked set to false, wrapping
 * ScreenLambda.INSTANCE.
 */
package app.paymentcard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(837864002, false, ScreenLambda.INSTANCE);
}
