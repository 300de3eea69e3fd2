package mandate;

/**
 * An action sent from the mandate screen to PaymentMethodHandler.handleAction, which tells the
 * actions apart by their type.
 */
public interface PaymentMethodPayload {
}
