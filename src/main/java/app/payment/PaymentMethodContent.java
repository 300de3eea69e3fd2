package app.payment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Content of the navigation graph's paymentMethodRoute: the payment methods screen with the graph's
 * navigation callback, created once and shared.
 */
public abstract class PaymentMethodContent {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(1318468904, false, PaymentRouteContent.instance);
}
