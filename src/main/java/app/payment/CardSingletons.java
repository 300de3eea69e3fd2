package app.payment;

import composable.ComposableLambda;

/**
 * Holds one shared composable lambda so every composition reuses the same instance.
 */
public abstract class CardSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(false, 743367341, PaymentMethodsContent.INSTANCE);
}
