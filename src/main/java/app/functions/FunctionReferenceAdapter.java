package app.functions;

import app.reservation.ReservationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to the reservation dialog's view model actions, picked by id: 24 and 26 are
 * onDismissRequest (the dialog's dismiss and close), 25 onPositiveButtonClick (its submit).
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ReservationViewModel viewModel = (ReservationViewModel) this.receiver;
        switch (this.id) {
            case 25:
                viewModel.onPositiveButtonClick();
                break;
            default:
                viewModel.onDismissRequest();
                break;
        }
        return Unit.INSTANCE;
    }
}
