package app.renlalor;

import corporatesettings.CorporateSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The delete-corporate-account dialog's buttons, kinds 4 to 6 of the merged RouteActionInvoker:
 * the bound references to CorporateSettingsViewModel's dismiss (kinds 4 and 6: the dialog's
 * dismiss and its cancel button, which pop deleteRenlaLorRoute) and its delete (kind 5: the
 * account is deleted on the payment server).
 */
public final class DeleteRenlaLorDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public DeleteRenlaLorDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CorporateSettingsViewModel viewModel = (CorporateSettingsViewModel) this.receiver;
        switch (this.actionId) {
            case 5:
                viewModel.onDeleteClick();
                break;
            default:
                viewModel.onDismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
