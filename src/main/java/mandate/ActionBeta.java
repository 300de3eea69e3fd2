/*
 * Singleton event; handleAction answers it by launching FileListViewModel.
 */
package mandate;

public final class ActionBeta implements PaymentMethodPayload {
    public static final ActionBeta INSTANCE = new ActionBeta();
}
