package app.referral;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The delete-account dialog's buttons, kinds 12 to 14 of the merged
 * app.renlalor.RouteActionInvoker: the bound references to ReferralViewModel's onDismissRequest
 * (kinds 12 and 14: the dialog's dismiss and its cancel button) and onPositiveButtonClick (kind 13:
 * the account is deleted).
 */
public final class DeleteAccountDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public DeleteAccountDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReferralViewModel viewModel = (ReferralViewModel) this.receiver;
        switch (this.actionId) {
            case 13:
                viewModel.onPositiveButtonClick();
                break;
            default:
                viewModel.onDismissRequest();
                break;
        }
        return Unit.INSTANCE;
    }
}
