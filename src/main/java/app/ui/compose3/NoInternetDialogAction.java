package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import promo.PromoRepository;

/**
 * The no-internet dialog's buttons, kinds 17 and 18 of the merged app.map.ReceiverActionLambda
 * (through app.map.ScreenActionReference): the bound reference to the view model's
 * onDismissRequest, which pops noInternetRoute, for the dialog's dismiss and its OK button.
 */
public final class NoInternetDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public NoInternetDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PromoRepository) this.receiver).onDismissRequest();
        return Unit.INSTANCE;
    }
}
