package app.cards.delete;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The delete-card dialog's buttons, kinds 18 to 20 of the merged app.renlalor.RouteActionInvoker:
 * the bound references to DeleteCardViewModel's onDismissRequest (kinds 18 and 20: the dialog's
 * dismiss and its cancel button, which pop deleteCardRoute) and onPositiveButtonClick (kind 19:
 * the card is deleted).
 */
public final class DeleteCardDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public DeleteCardDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeleteCardViewModel viewModel = (DeleteCardViewModel) this.receiver;
        switch (this.actionId) {
            case 19:
                viewModel.onPositiveButtonClick();
                break;
            default:
                viewModel.onDismissRequest();
                break;
        }
        return Unit.INSTANCE;
    }
}
