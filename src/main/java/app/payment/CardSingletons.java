/*
 * Holds one shared composable lambda that wraps PaymentMethodsContent.INSTANCE for reuse.
 */
package app.payment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CardSingletons {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(743367341, false, PaymentMethodsContent.INSTANCE);
}
