package app.payment;

import composable.ComposableLambda;

/**
 * Holds one shared composable lambda wrapping PaymentComposableLambda.
 */
public abstract class ActionSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(false, 2064425492, PaymentComposableLambda.INSTANCE);
}
