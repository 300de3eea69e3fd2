/*
 * Holds one shared composable lambda that wraps PaymentComposableLambda.INSTANCE for reuse.
 */
package app.payment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ActionSingletons {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(2064425492, false, PaymentComposableLambda.INSTANCE);
}
