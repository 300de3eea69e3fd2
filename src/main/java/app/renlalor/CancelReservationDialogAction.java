package app.renlalor;

import app.rider.reservation.CancelReservationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The cancel-reservation dialog's buttons, kinds 1 to 3 of the merged RouteActionInvoker: the
 * bound references to CancelReservationViewModel's onDismissRequest (kinds 1 and 3: the dialog's
 * dismiss and its close button, which pop cancelReservationRoute) and onPositiveButtonClick
 * (kind 2: the reservation is cancelled).
 */
public final class CancelReservationDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public CancelReservationDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CancelReservationViewModel viewModel = (CancelReservationViewModel) this.receiver;
        switch (this.actionId) {
            case 2:
                viewModel.onPositiveButtonClick();
                break;
            default:
                viewModel.onDismissRequest();
                break;
        }
        return Unit.INSTANCE;
    }
}
