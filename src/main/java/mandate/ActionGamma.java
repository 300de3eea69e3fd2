/*
 * Singleton event; handleAction answers it by launching FileDeleteViewModel.
 */
package mandate;

public final class ActionGamma implements PaymentMethodPayload {
    public static final ActionGamma INSTANCE = new ActionGamma();
}
