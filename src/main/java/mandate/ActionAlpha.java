/*
 * Singleton event; handleAction answers it by launching FileSaveViewModel.
 */
package mandate;

public final class ActionAlpha implements PaymentMethodPayload {
    public static final ActionAlpha INSTANCE = new ActionAlpha();
}
