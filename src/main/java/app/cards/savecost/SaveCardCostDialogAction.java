package app.cards.savecost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The save-card cost dialog's buttons, kinds 21 to 23 of the merged
 * app.renlalor.RouteActionInvoker: the bound references to SaveCardCostViewModel's
 * onDismissRequest (kinds 21 and 23: the dialog's dismiss and its close button, which pop back to
 * the arguments' route) and onPositiveButtonClick (kind 22: the cost is accepted and the payment
 * method goes back as the screen's result).
 */
public final class SaveCardCostDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public SaveCardCostDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SaveCardCostViewModel viewModel = (SaveCardCostViewModel) this.receiver;
        switch (this.actionId) {
            case 22:
                viewModel.onPositiveButtonClick();
                break;
            default:
                viewModel.navigateToRoute();
                break;
        }
        return Unit.INSTANCE;
    }
}
